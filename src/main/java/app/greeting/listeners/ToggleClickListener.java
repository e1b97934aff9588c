/*
 * A click handler that switches ThumbnailActivity2 between its two panels and keeps panelState in
 * step with the visible panel.
 */
package app.greeting.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class ToggleClickListener implements View.OnClickListener {
    public final ThumbnailActivity2 activity;

    @Override // android.view.View.OnClickListener
        public final void onClick(View v) {
            ThumbnailActivity2 thumbnailActivity = this.activity;
            // panelState 0 means the first panel is shown and 1 the second. Any other value leaves
            // both as they are.
            int state = thumbnailActivity.panelState;
            if (state == 0) {
                // panelState is changed before the views, so it already names the panel that this
                // click shows.
                thumbnailActivity.panelState = 1;
                thumbnailActivity.secondPanel.setVisibility(View.VISIBLE);
                this.activity.firstPanel.setVisibility(View.GONE);
            } else if (state == 1) {
                thumbnailActivity.panelState = 0;
                thumbnailActivity.firstPanel.setVisibility(View.VISIBLE);
                this.activity.secondPanel.setVisibility(View.GONE);
            }
        }

    public ToggleClickListener(ThumbnailActivity2 thumbnailActivity2) {
            this.activity = thumbnailActivity2;
    }

}
