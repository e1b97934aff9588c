/*
 * Click listener that finishes the ThumbnailActivity2 given at construction, whichever view was
 * clicked.
 */
package app.greeting.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class FinishClickListener implements View.OnClickListener {
    public final ThumbnailActivity2 activity;

    public FinishClickListener(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
