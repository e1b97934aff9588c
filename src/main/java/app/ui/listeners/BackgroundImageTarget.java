package app.ui.listeners;

import android.graphics.Bitmap;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

/**
 * Target for background image loading
 */
public class BackgroundImageTarget extends b.e.a.s.k.g_2 {
    private final ThumbnailActivity activity;
    private final String fileName;
    private final String savePath;

    public BackgroundImageTarget(ThumbnailActivity activity, String fileName, String savePath) {
        this.activity = activity;
        this.fileName = fileName;
        this.savePath = savePath;
    }

    /**
     * The resource must be a Bitmap; a zero-width or zero-height one is ignored.
     */
    @Override
    public void b(Object resource, b.e.a.s.l.d_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            // Unlike ThumbnailBackgroundTarget, this also keeps the bitmap in the static
            // cachedBitmap.
            ThumbnailActivity.cachedBitmap = bitmap;
            activity.applyBackgroundImage(fileName, "Background", bitmap, savePath);
        }
    }
}
