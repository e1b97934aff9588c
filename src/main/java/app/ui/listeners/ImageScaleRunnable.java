/*
 * Fits the activity's bitmap to the root layout's current size with AppUtils.scaleToFit and
 * records the per-axis ratio in currentScale and zoomScale. A ThumbnailLocationRunnable is posted
 * to the scroll view's queue before the scaling starts. Any exception is printed, leaving the
 * bitmap and both scales unchanged.
 */
package app.ui.listeners;

import android.graphics.Bitmap;

import app.ads2.AppUtils;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

/**
 * Scale bitmap + positioning.
 */
public final class ImageScaleRunnable implements Runnable {
    public final ThumbnailActivity activity;

    public ImageScaleRunnable(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ThumbnailActivity thumbnail = activity;
        thumbnail.scrollView.post(new ThumbnailLocationRunnable(thumbnail));
        try {
            // The field is replaced only after the call succeeds. The scales are the fitted size
            // over the original one.
            Bitmap original = thumbnail.bitmap;
            Bitmap scaled = AppUtils.scaleToFit(original, thumbnail.rootLayout.getWidth(), thumbnail.rootLayout.getHeight());
            thumbnail.bitmap = scaled;
            int scaledHeight = scaled.getHeight();
            // For example, a 1440 x 2560 original fitted to 720 x 1280 gives currentScale 0.5 and
            // zoomScale 0.5.
            thumbnail.currentScale = (float) scaled.getWidth() / (float) original.getWidth();
            int originalHeight = original.getHeight();
            thumbnail.zoomScale = (float) scaledHeight / (float) originalHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
