package app.ui.listeners;

import android.graphics.Bitmap;
import android.net.Uri;

import com.android.volley.Response;
import com.sollaren.graduationphotoeditor.activity.BackgrounImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The picked background image arrived: it closes the progress dialog, keeps the image in the
 * activity's output file and crops that file to the poster's size.
 */
public final class ImageLoadSuccessListener implements Response.Listener<Bitmap> {
    public final BackgrounImageActivity activity;
    public final File file;

    public ImageLoadSuccessListener(BackgrounImageActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onResponse(Bitmap bitmap) {
        activity.progressDialog.dismiss();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        activity.startCrop(Uri.fromFile(file));
    }
}
