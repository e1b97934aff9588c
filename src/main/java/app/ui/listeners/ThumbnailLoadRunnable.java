/*
 * Deferred step that calls ApiConfig.load with the static LayerListFragment.current value and the
 * ThumbnailActivity. The static value is read when the task runs, not when it is created.
 */
package app.ui.listeners;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

import java.util.Objects;

// Passes LayerListFragment's current value and the activity to ApiConfig.load
public final class ThumbnailLoadRunnable implements Runnable {
    public final ThumbnailActivity activity;

    public ThumbnailLoadRunnable(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ThumbnailActivity activity = this.activity;
        Objects.requireNonNull(activity);
        app.ads2.ApiConfig.load(app.gallery.LayerListFragment.current, activity);
    }
}
