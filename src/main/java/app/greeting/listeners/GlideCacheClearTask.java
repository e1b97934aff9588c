/*
 * Clears Glide's disk cache for the activity and then sleeps 100 ms. Glide's clearDiskCache must
 * not run on the main thread, so this task belongs on a background thread.
 */
package app.greeting.listeners;

import com.bumptech.glide.Glide;
import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

/**
 * Task that clears the image loader's cache and then waits briefly.
 */
public final class GlideCacheClearTask implements Runnable {
    public final ThumbnailActivity2 activity;

    public GlideCacheClearTask(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Glide.get(activity).clearDiskCache();
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
