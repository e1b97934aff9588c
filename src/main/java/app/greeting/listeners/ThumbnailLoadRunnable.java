/*
 * Starts the activity's LoadThumbnailTask with null passed to its constructor and the position as
 * its single string argument, built by concatenating the position onto an empty string.
 */
package app.greeting.listeners;

import app.text.StringConcat;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class ThumbnailLoadRunnable implements Runnable {
    public final ThumbnailActivity2 activity;
    public final int position;

    public ThumbnailLoadRunnable(ThumbnailActivity2 activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        this.activity.new LoadThumbnailTask(null).execute(new String[]{StringConcat.concat("", this.position)});
    }
}
