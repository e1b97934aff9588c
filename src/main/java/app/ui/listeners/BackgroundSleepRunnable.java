package app.ui.listeners;

import com.sollaren.graduationphotoeditor.activity.BackgrounImageActivity;

import java.util.Objects;

/**
 * Calls b.e.a.c_2.d(activity).b() and then waits 100 ms. Because it sleeps, it should not run on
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
            b.e.a.c_2.d(backgroundActivity).b();
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
