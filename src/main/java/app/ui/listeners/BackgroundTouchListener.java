/*
 * Shared touch listener that returns true for every event, which marks each touch as consumed, so
 * the view's own touch handling never runs.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class BackgroundTouchListener implements View.OnTouchListener {
    public static final BackgroundTouchListener INSTANCE = new BackgroundTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        return true;
    }
}
