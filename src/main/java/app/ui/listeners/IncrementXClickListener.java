/*
 * Click handler that passes the fixed action key "incrX" to ThumbnailActivity.applyAdjustment,
 * which decides what the adjustment does. It makes the same call as IncrementXTapListener.
 */
package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

// Sends the X increment action to ThumbnailActivity
public final class IncrementXClickListener implements View.OnClickListener {
    public final ThumbnailActivity activity;

    public IncrementXClickListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.applyAdjustment("incrX");
    }
}
