/*
 * Click handler that passes the fixed key "incrX" to ThumbnailActivity.applyAdjustment. This is
 * the same call that IncrementXClickListener makes.
 */
package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

public final class IncrementXTapListener implements View.OnClickListener {
    public final ThumbnailActivity activity;

    public IncrementXTapListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.applyAdjustment("incrX");
    }
}
