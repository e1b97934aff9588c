package b.h.b.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;

import java.io.File;

/**
 * The app's own static helpers that the obfuscator merged into one class: the app's storage
 * folder, dp to px, and bitmap scaling.
 */
public class a {

    /**
     * The app's private storage folder; downloaded and template fonts live in its "font" folder.
     */
    public static File a(Context context) {
        return context.getFilesDir();
    }

    /**
     * dp to whole pixels.
     */
    public static int k(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Scales the bitmap to fit inside width x height, keeping its aspect ratio.
     */
    public static Bitmap F(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /**
     * Scales the bitmap to exactly width x height; the callers pass the height first.
     */
    public static Bitmap L(Bitmap bitmap, int height, int width) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
