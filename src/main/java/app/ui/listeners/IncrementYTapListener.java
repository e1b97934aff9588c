/*
 * Click handler that passes the fixed key "incrY" to ThumbnailActivity.applyAdjustment. This is
 * the same call that IncrementYClickListener makes.
 */
package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

public final class IncrementYTapListener implements View.OnClickListener {
    public final ThumbnailActivity activity;

    public IncrementYTapListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.applyAdjustment("incrY");
    }
}
