/*
 * Runnable that finishes the ThumbnailActivity2 and then shows a short "Saved Draft!" toast, using
 * that activity as the toast's context.
 */
package app.greeting.listeners;

import android.widget.Toast;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public class SaveDraftFinishRunnable implements Runnable {
    public final ThumbnailActivity2 activity;

    public SaveDraftFinishRunnable(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
        Toast.makeText(activity, "Saved Draft!", Toast.LENGTH_SHORT).show();
    }
}
