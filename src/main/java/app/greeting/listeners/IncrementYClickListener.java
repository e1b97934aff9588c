/*
 * Click listener that passes the fixed key "incrY" to ThumbnailActivity2.adjustPosition, which
 * does the actual work.
 */
package app.greeting.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class IncrementYClickListener implements View.OnClickListener {
    public final ThumbnailActivity2 activity;

    public IncrementYClickListener(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.adjustPosition("incrY");
    }
}
