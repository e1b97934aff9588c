/*
 * A runnable that shows the hint in DragListFragment's static hintView through ApiConfig.showHint,
 * passing the ThumbnailActivity2 it was built with.
 */
package app.greeting.listeners;

import app.ads2.ApiConfig;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class ThumbnailLoadRunnable2 implements Runnable {
    public final ThumbnailActivity2 activity;

    @Override
        public final void run() {
            ApiConfig.showHint(DragListFragment.hintView, activity);
        }

    public ThumbnailLoadRunnable2(ThumbnailActivity2 thumbnailActivity2) {
            this.activity = thumbnailActivity2;
    }

}
