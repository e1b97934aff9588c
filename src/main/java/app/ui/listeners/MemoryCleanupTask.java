/*
 * Background job started by ExitClickListener. It clears Glide's disk cache using MainActivity1's
 * stored activity context, then sleeps for 100 ms.
 */
package app.ui.listeners;

import com.bumptech.glide.Glide;
import com.sollaren.graduationphotoeditor.activity.MainActivity1;

import java.util.Objects;

// Background cleanup started before MainActivity1 exits, followed by a short sleep
public final class MemoryCleanupTask implements Runnable {
    public final MainActivity1 activity;

    public MemoryCleanupTask(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity1 activity = this.activity;
        Objects.requireNonNull(activity);
        try {
            // Glide requires clearDiskCache to run off the main thread, which is why this task
            // runs on its own thread.
            Glide.get(activity.activity).clearDiskCache();
            Thread.sleep(100L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
