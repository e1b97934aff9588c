/*
 * A runnable that passes the activity's stickerLayout to stickerScrollView. It reads stickerLayout
 * when it runs, not when it is built.
 */
package app.greeting.listeners;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class StickerScrollRunnable2 implements Runnable {
    public final ThumbnailActivity2 activity;

    @Override
        public final void run() {
            ThumbnailActivity2 thumbnailActivity = this.activity;
            thumbnailActivity.stickerScrollView(thumbnailActivity.stickerLayout);
        }

    public StickerScrollRunnable2(ThumbnailActivity2 thumbnailActivity2) {
            this.activity = thumbnailActivity2;
    }

}
