/*
 * Calls stickerScrollView with the value stickerScrollTarget holds when this runs, not when the
 * runnable was made, so later changes to the target apply.
 */
package app.greeting.listeners;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class StickerScrollInitRunnable implements Runnable {
    public final ThumbnailActivity2 activity;

    public StickerScrollInitRunnable(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.stickerScrollView(this.activity.stickerScrollTarget);
    }
}
