/*
 * Glide target that hands a loaded bitmap to applyBackgroundImage, tagged "Background", with the
 * stored file name and save path. Unlike BackgroundImageTarget, it does not write the static
 * cached bitmap.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

/**
 * Glide target for background image loading
 */
public class ThumbnailBackgroundTarget extends SimpleTarget<Bitmap> {
    private final ThumbnailActivity activity;
    private final String fileName;
    private final String savePath;

    public ThumbnailBackgroundTarget(ThumbnailActivity activity, String fileName, String savePath) {
        this.activity = activity;
        this.fileName = fileName;
        this.savePath = savePath;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // Zero-size bitmaps are dropped, so they cause no background change.
        if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
            activity.applyBackgroundImage(fileName, "Background", bitmap, savePath);
        }
    }
}
