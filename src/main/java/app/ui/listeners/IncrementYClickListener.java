/*
 * Click handler that passes the fixed action key "incrY" to ThumbnailActivity.applyAdjustment,
 * which decides what the adjustment does. It makes the same call as IncrementYTapListener.
 */
package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

// Sends the Y increment action to ThumbnailActivity
public final class IncrementYClickListener implements View.OnClickListener {
    public final ThumbnailActivity activity;

    public IncrementYClickListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.applyAdjustment("incrY");
    }
}
