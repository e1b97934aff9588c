/*
 * Click handler that closes ThumbnailActivity by calling finish on it. No dialog or other state is
 * touched first.
 */
package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

// Finishes ThumbnailActivity
public final class FinishClickListener implements View.OnClickListener {
    public final ThumbnailActivity activity;

    public FinishClickListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
