package app.ui.utils;

import android.graphics.Bitmap;

/**
 * The last background bitmap made from a picked colour.
 */
public class BitmapCache {
    public static Bitmap bitmap;
}
