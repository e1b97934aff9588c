/*
 * Runnable that passes the activity's current overlayView to stickerScrollView; the field is read
 * only at run time.
 */
package app.ui.listeners;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

public final class StickerScrollRunnable2 implements Runnable {
    private final ThumbnailActivity activity;

    public StickerScrollRunnable2(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stickerScrollView(activity.overlayView);
    }
}
