/*
 * Performs the same deferred scroll as StickerScrollRunnable: it reads scrollTarget when the task
 * runs and passes it to ThumbnailActivity.stickerScrollView.
 */
package app.ui.listeners;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

public final class StickerScrollTask implements Runnable {
    public final ThumbnailActivity activity;

    public StickerScrollTask(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ThumbnailActivity activity = this.activity;
        activity.stickerScrollView(activity.scrollTarget);
    }
}
