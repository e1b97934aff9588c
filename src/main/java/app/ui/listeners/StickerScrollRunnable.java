/*
 * Deferred step that calls ThumbnailActivity.stickerScrollView with the activity's scrollTarget.
 * The field is read when the task runs, not when it is created.
 */
package app.ui.listeners;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

// Passes the activity's scroll target to stickerScrollView
public final class StickerScrollRunnable implements Runnable {
    public final ThumbnailActivity activity;

    public StickerScrollRunnable(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ThumbnailActivity activity = this.activity;
        activity.stickerScrollView(activity.scrollTarget);
    }
}
