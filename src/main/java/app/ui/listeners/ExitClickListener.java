/*
 * Exit confirmation handler for MainActivity1. A click starts MemoryCleanupTask on a new thread
 * and clears Glide's memory cache. It then requests garbage collection, dismisses the exit dialog
 * if it is showing, and finishes the activity.
 */
package app.ui.listeners;

import android.view.View;

import com.bumptech.glide.Glide;
import com.sollaren.graduationphotoeditor.activity.MainActivity1;

import java.util.Objects;

// Confirms exit: starts cleanup on a background thread, then finishes MainActivity1
public final class ExitClickListener implements View.OnClickListener {
    public final MainActivity1 activity;

    public ExitClickListener(MainActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity1 activity = this.activity;
        Objects.requireNonNull(activity);
        try {
            new Thread(new MemoryCleanupTask(activity)).start();
            Glide.get(activity.activity).clearMemory();
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        if (activity.exitScreenDialog.isShowing()) {
            activity.exitScreenDialog.dismiss();
        }
        activity.finish();
    }
}
