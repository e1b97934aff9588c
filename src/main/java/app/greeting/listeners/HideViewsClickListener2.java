package app.greeting.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

/**
 * Click listener that hides the layout bar, the layout container and the action bar.
 */
public final class HideViewsClickListener2 implements View.OnClickListener {
    public final ThumbnailActivity2 activity;

    public HideViewsClickListener2(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // These views are only hidden here. They stay GONE until other code makes them visible
        // again.
        activity.layoutBar.setVisibility(View.GONE);
        activity.layoutContainer.setVisibility(View.GONE);
        activity.actionBarLayout.setVisibility(View.GONE);
    }
}
