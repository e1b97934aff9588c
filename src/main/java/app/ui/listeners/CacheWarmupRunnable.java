/*
 * Clears Glide's disk cache for the thumbnail activity, then sleeps 100 ms. Glide requires
 * clearDiskCache to run off the main thread, so this must run on a background thread. An interrupt
 * during the sleep is only printed.
 */
package app.ui.listeners;

import com.bumptech.glide.Glide;
import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

import java.util.Objects;

/**
 * Background task: calls into the image library for the activity, then sleeps 100 ms.
 */
public final class CacheWarmupRunnable implements Runnable {
    public final ThumbnailActivity activity;

    public CacheWarmupRunnable(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ThumbnailActivity thumbnail = activity;
        Objects.requireNonNull(thumbnail);
        try {
            Glide.get(thumbnail).clearDiskCache();
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
