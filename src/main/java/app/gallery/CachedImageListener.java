package app.gallery;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

import com.android.volley.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps the image that CacheImageLoader downloaded: closes its dialog, writes the image as a PNG
 * into the cache folder and hands the file's path to the host, as MainFragment's downloads do (104:
 * a local file).
 */
public final class CachedImageListener implements Response.Listener<Bitmap> {
    public final GridFragment2 host;
    public final ProgressDialog dialog;
    public final File directory;
    public final Integer position;

    public CachedImageListener(GridFragment2 host, ProgressDialog dialog, File directory, Integer position) {
        this.host = host;
        this.dialog = dialog;
        this.directory = directory;
        this.position = position;
    }

    @Override
    public void onResponse(Bitmap bitmap) {
        dialog.dismiss();
        File file = new File(directory, "cacheImage.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        host.callback.onResult(position, 104, file.getAbsolutePath());
    }
}
