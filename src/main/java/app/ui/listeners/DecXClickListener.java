/*
 * Click listener that asks the editor activity to nudge the selected view, using the "decX"
 * command string.
 */
package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

public final class DecXClickListener implements View.OnClickListener {
    private final ThumbnailActivity activity;

    public DecXClickListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nudgeSelectedView("decX");
    }
}
