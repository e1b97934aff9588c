/*
 * Glide target that receives a loaded background bitmap. It keeps the bitmap in the static
 * ThumbnailActivity.cachedBitmap and passes it to applyBackgroundImage, tagged "Background", with
 * the stored file name and save path.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

/**
 * Target for background image loading
 */
public class BackgroundImageTarget extends SimpleTarget<Bitmap> {
    private final ThumbnailActivity activity;
    private final String fileName;
    private final String savePath;

    public BackgroundImageTarget(ThumbnailActivity activity, String fileName, String savePath) {
        this.activity = activity;
        this.fileName = fileName;
        this.savePath = savePath;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // A bitmap with zero width or height is ignored, which leaves both the cache and the
        // current background as they were.
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            ThumbnailActivity.cachedBitmap = bitmap;
            activity.applyBackgroundImage(fileName, "Background", bitmap, savePath);
        }
    }
}
