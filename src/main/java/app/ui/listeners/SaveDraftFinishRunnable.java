/*
 * Deferred step that finishes ThumbnailActivity and then shows a short "Saved Draft!" toast. The
 * activity that is already finishing serves as the toast's context.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

// Finishes ThumbnailActivity and shows the saved draft toast
public class SaveDraftFinishRunnable implements Runnable {
    public final ThumbnailActivity activity;

    public SaveDraftFinishRunnable(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
        Toast.makeText(activity, "Saved Draft!", Toast.LENGTH_SHORT).show();
    }
}
