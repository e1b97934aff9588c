package app.talnedor.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageUtils {

    /**
     * Writes the bitmap to a new PNG file in the cache folder on a worker thread (PNG keeps the
     * transparency of a cut-out), then hands the file to saveListener on the main thread. The
     * caller sets saveListener right after the constructor returns.
     */
    public static class BitmapSaveTask {
        public FileSaveListener saveListener;

        public interface FileSaveListener {
            void onFileSaved(File file);
        }

        public BitmapSaveTask(Activity activity, Bitmap bitmap) {
            File dir = activity.getCacheDir();
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    File file = File.createTempFile("image_", ".png", dir);
                    try (OutputStream out = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                    main.post(() -> saveListener.onFileSaved(file));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }
}
