/*
 * Click listener that hides the editor's filter panel, flip icon and background icon, using GONE
 * so they also stop taking layout space.
 */
package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

public final class HideViewsClickListener implements View.OnClickListener {
    private final ThumbnailActivity activity;

    public HideViewsClickListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.filterPanel.setVisibility(View.GONE);
        activity.flipIcon.setVisibility(View.GONE);
        activity.bgIcon.setVisibility(View.GONE);
    }
}
