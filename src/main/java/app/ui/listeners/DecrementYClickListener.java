/*
 * Click handler that passes the fixed action key "decY" to ThumbnailActivity.applyAdjustment. That
 * method decides what the key does.
 */
package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

// Sends the Y decrement action to ThumbnailActivity
public final class DecrementYClickListener implements View.OnClickListener {
    public final ThumbnailActivity activity;

    public DecrementYClickListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.applyAdjustment("decY");
    }
}
