/*
 * Touch listener that calls the activity's resetPanels for every touch event, each move included.
 * It returns true, so the touched view's own touch handling never runs.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

public final class ThumbnailTouchListener implements View.OnTouchListener
{
    public final ThumbnailActivity activity;

    public ThumbnailTouchListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        this.activity.resetPanels();
        return true;
    }
}
