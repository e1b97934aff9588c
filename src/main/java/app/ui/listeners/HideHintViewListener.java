/*
 * Click handler that sets ThumbnailActivity's backgroundLayout to GONE, hiding it and freeing its
 * layout space. Nothing here makes it visible again.
 */
package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

// Hides the background layout when clicked
public final class HideHintViewListener implements View.OnClickListener {
    public final ThumbnailActivity activity;

    public HideHintViewListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.backgroundLayout.setVisibility(View.GONE);
    }
}
