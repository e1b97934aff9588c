/*
 * Runnable that calls stickerScrollView with the activity's overlayView, read when the runnable
 * runs rather than when it is built.
 */
package app.ui.listeners;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

public final class StickerScrollDelayRunnable implements Runnable {
    private final ThumbnailActivity activity;

    public StickerScrollDelayRunnable(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stickerScrollView(activity.overlayView);
    }
}
