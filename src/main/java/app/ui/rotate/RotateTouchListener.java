/*
 * Touch handler for a rotate handle placed inside a sticker: it turns the handle's parent view so
 * that the handle follows the finger around that parent's center. On press it records the center,
 * the starting rotation, the finger's angle and their difference as an offset. Each move sets the
 * rotation to the new finger angle plus that offset. The sticker's touch state becomes 1 on press
 * and 3 on move, and on release a move followed by lift is reported to the listener.
 */
package app.ui.rotate;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Objects;

public final class RotateTouchListener implements View.OnTouchListener {
    public final StickerView sticker;

    public RotateTouchListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Objects.requireNonNull(this.sticker);
        // The handle's parent must be a StickerView, otherwise this cast throws.
        RelativeLayout parentView = ((StickerView) v.getParent());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (parentView != null) {
                    // Stops ancestor views from intercepting the rest of the gesture.
                    parentView.requestDisallowInterceptTouchEvent(true);
                }
                if (this.sticker.rotateListener != null) {
                    this.sticker.rotateListener.onRotateDown(this.sticker);
                }
                Rect r = new Rect();
                ((View) v.getParent()).getGlobalVisibleRect(r);
                this.sticker.centerX = r.exactCenterX();
                this.sticker.centerY = r.exactCenterY();
                this.sticker.startRotation = ((View) v.getParent()).getRotation();
                // angle of the touch point around the view's center, in degrees
                this.sticker.startAngle = Math.atan2(this.sticker.centerY - event.getRawY(), this.sticker.centerX - event.getRawX()) * 180 / Math.PI;
                // Example: with the view at 30° and the finger at 120°, the offset is -90°, so
                // moving the finger to 150° gives a rotation of 60°.
                this.sticker.angleOffset = this.sticker.startRotation - this.sticker.startAngle;
                this.sticker.touchState = 1;
                break;

            case MotionEvent.ACTION_MOVE:
                if (parentView != null) {
                    parentView.requestDisallowInterceptTouchEvent(true);
                }
                if (this.sticker.rotateListener != null) {
                    this.sticker.rotateListener.onRotateMove(this.sticker);
                }
                this.sticker.currentAngle = Math.atan2(this.sticker.centerY - event.getRawY(), this.sticker.centerX - event.getRawX()) * 180 / Math.PI;
                ((View) v.getParent()).setRotation((float) (this.sticker.currentAngle + this.sticker.angleOffset));
                ((View) v.getParent()).invalidate();
                ((View) v.getParent()).requestLayout();
                this.sticker.touchState = 3;
                break;

            case MotionEvent.ACTION_UP:

                if (this.sticker.rotateListener != null) {
                    this.sticker.rotateListener.onRotateUp(this.sticker);
                    // State 3 means at least one move happened since the press.
                    if (this.sticker.touchState == 3 && this.sticker.rotateListener != null) {
                        this.sticker.rotateListener.onTouchMoveUpClick(this.sticker);
                    }
                    // State is only reset when a listener is set.
                    this.sticker.touchState = 2;
                }

                break;
        }
        return true;
    }
}
