/*
 * Click listener that hides the editor's flip icon, background icon and filter panel;
 * HideViewsClickListener hides the same three views.
 */
package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

public final class HideStickerViewsClickListener implements View.OnClickListener {
    private final ThumbnailActivity activity;

    public HideStickerViewsClickListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.flipIcon.setVisibility(View.GONE);
        activity.bgIcon.setVisibility(View.GONE);
        activity.filterPanel.setVisibility(View.GONE);
    }
}
