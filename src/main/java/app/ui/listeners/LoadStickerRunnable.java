/*
 * Deferred task that creates a new LoadTask inner instance bound to the ThumbnailActivity and
 * executes it. The stored index is passed as its only string argument.
 */
package app.ui.listeners;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

// Starts the activity's load task with the given index
public final class LoadStickerRunnable implements Runnable {
    public final ThumbnailActivity activity;
    public final int index;

    public LoadStickerRunnable(ThumbnailActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void run() {
        ThumbnailActivity activity = this.activity;
        int index = this.index;
        // Concatenating with an empty string turns the int into text; for example, index 3 becomes
        // "3".
        activity.new LoadTask().execute(new String[]{"" + index});
    }
}
