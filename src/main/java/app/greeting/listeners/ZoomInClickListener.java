/*
 * Button handler that calls the activity's adjustPosition with the "incrX" command;
 * DecreaseXClickListener sends "decX" the same way.
 */
package app.greeting.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class ZoomInClickListener implements View.OnClickListener {
    public final ThumbnailActivity2 activity;

    public ZoomInClickListener(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.adjustPosition("incrX");
    }
}
