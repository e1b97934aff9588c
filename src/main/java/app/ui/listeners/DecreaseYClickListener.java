/*
 * Click handler that passes the command string "decY" to the activity's nudgeSelectedView; the
 * clicked view itself is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

/**
 * Nudges the selected view with the "decY" command.
 */
public final class DecreaseYClickListener implements View.OnClickListener {
    public final ThumbnailActivity activity;

    public DecreaseYClickListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.nudgeSelectedView("decY");
    }
}
