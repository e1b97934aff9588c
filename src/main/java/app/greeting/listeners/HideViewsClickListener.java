/*
 * Click listener that sets the activity's mainPanel, subPanel and detailPanel to GONE, so they
 * also stop taking layout space.
 */
package app.greeting.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class HideViewsClickListener implements View.OnClickListener {
    public final ThumbnailActivity2 activity;

    public HideViewsClickListener(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mainPanel.setVisibility(View.GONE);
        activity.subPanel.setVisibility(View.GONE);
        activity.detailPanel.setVisibility(View.GONE);
    }
}
