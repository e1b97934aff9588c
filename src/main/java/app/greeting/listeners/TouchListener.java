/*
 * A touch handler that calls onEditorTouched for every event it receives on its view.
 */
package app.greeting.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class TouchListener implements View.OnTouchListener {
    public final ThumbnailActivity2 activity;

    @Override // android.view.View.OnTouchListener
        public final boolean onTouch(View v, MotionEvent event) {
            this.activity.onEditorTouched();
            // Returning true consumes the event. The view then keeps receiving the move and up
            // events of the gesture, and the touch is not passed on.
            return true;
        }

    public TouchListener(ThumbnailActivity2 thumbnailActivity2) {
            this.activity = thumbnailActivity2;
    }

}
