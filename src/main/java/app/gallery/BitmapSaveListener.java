/*
 * Takes the bitmap from a Volley image request, dismisses the wait dialog, writes the bitmap as a
 * PNG into the given directory and passes the file's absolute path to the fragment's callback with
 * 0 and 104. Save and callback failures are only printed, so the user sees no error.
 */
package app.gallery;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

import com.android.volley.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapSaveListener
  implements Response.Listener {
    public final MainFragment owner;
    public final ProgressDialog dialog;
    public final File directory;

    @Override
    public void onResponse(final Object response) {
        final Bitmap bitmap = (Bitmap) response;
        try {
            this.dialog.dismiss();
            try {
                // The fixed name means each download overwrites the previous file in that
                // directory.
                final File file = new File(this.directory, "localFileName.png");
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }
                try {
                    // Runs only after try-with-resources has closed the stream, so the callback
                    // gets a fully written file.
                    this.owner.callback.onResult(0, 104, file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public BitmapSaveListener(MainFragment owner, ProgressDialog dialog, File directory) {
        this.owner = owner;
        this.dialog = dialog;
        this.directory = directory;
    }
}
