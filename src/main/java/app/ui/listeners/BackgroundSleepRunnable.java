package app.ui.listeners;

import com.bumptech.glide.Glide;
import com.sollaren.graduationphotoeditor.activity.BackgrounImageActivity;

import java.util.Objects;

/**
 * Clears Glide's disk cache and then waits 100 ms. Because it sleeps, it should not run on
 * the main thread.
 */
public final class BackgroundSleepRunnable implements Runnable {
    public final BackgrounImageActivity activity;

    public BackgroundSleepRunnable(BackgrounImageActivity backgrounImageActivity) {
        this.activity = backgrounImageActivity;
    }

    @Override
    public final void run() {
        BackgrounImageActivity backgroundActivity = this.activity;
        Objects.requireNonNull(backgroundActivity);
        try {
            Glide.get(backgroundActivity).clearDiskCache();
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
