package app.ads2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import app.talnedor.utils.ImageUtils;

/** The app's static helpers. */
public final class AppUtils {

    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** The same save as ImageUtils.BitmapSaveTask, under the name that the image dialog uses. */
    public static class BitmapSaveTask extends ImageUtils.BitmapSaveTask {
        public BitmapSaveTask(Activity activity, Bitmap bitmap) {
            super(activity, bitmap);
        }
    }
}
