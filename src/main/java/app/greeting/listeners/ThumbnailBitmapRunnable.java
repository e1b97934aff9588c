/*
 * Fits the activity's sourceBitmap into imageHolder's current size and records the scale in
 * widthRatio and heightRatio. Before that, it queues CaptureViewYRunnable on previewLayout.
 */
package app.greeting.listeners;

import android.graphics.Bitmap;

import app.ads2.AppUtils;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class ThumbnailBitmapRunnable implements Runnable {
    public final ThumbnailActivity2 activity;

    @Override
        public final void run() {
            ThumbnailActivity2 thumbnailActivity = this.activity;
            // post puts the runnable on previewLayout's message queue, so it runs after this
            // method returns.
            thumbnailActivity.previewLayout.post(new CaptureViewYRunnable(thumbnailActivity));
            try {
                // Sized from imageHolder, so the holder must already be laid out. Before layout,
                // both of its sizes are 0. The ratios are the fitted size over the original one.
                Bitmap original = thumbnailActivity.sourceBitmap;
                thumbnailActivity.sourceBitmap = AppUtils.scaleToFit(original, thumbnailActivity.imageHolder.getWidth(), thumbnailActivity.imageHolder.getHeight());
                float boxHeight = thumbnailActivity.sourceBitmap.getHeight();
                int boxWidth = thumbnailActivity.sourceBitmap.getWidth();
                int bitmapWidth = original.getWidth();
                // The float cast avoids integer division. For example, a 2000 by 1000 bitmap
                // fitted to 1000 by 500 gives 0.5 for both ratios; boxHeight is already a float.
                thumbnailActivity.widthRatio = (float) boxWidth / bitmapWidth;
                int bitmapHeight = original.getHeight();
                thumbnailActivity.heightRatio = boxHeight / bitmapHeight;
            } catch (Exception e) {
                // On failure, each field keeps whatever it held before the failing step.
                e.printStackTrace();
            }
        }

    public ThumbnailBitmapRunnable(ThumbnailActivity2 thumbnailActivity2) {
            this.activity = thumbnailActivity2;
    }

}
