/*
 * Click listener that sends the "decX" command to nudgeSelectedView, the same command
 * DecXClickListener sends.
 */
package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

public final class DecrementClickListener implements View.OnClickListener {
    private final ThumbnailActivity activity;

    public DecrementClickListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nudgeSelectedView("decX");
    }
}
