package app.ui.rotate;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Objects;

public final class RotateTouchListener implements View.OnTouchListener {
    public final StickerView rotator;

    public RotateTouchListener(StickerView rotator) {
        this.rotator = rotator;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        Objects.requireNonNull(this.rotator);
        RelativeLayout parentView = ((StickerView) v.getParent());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (parentView != null) {
                    // Keeps ancestors from intercepting the gesture during the drag.
                    parentView.requestDisallowInterceptTouchEvent(true);
                }
                if (this.rotator.rotateListener != null) {
                    this.rotator.rotateListener.onRotateDown(this.rotator);
                }
                // The center is taken in screen coordinates because the raw touch coordinates are
                // screen-relative too.
                Rect r = new Rect();
                ((View) v.getParent()).getGlobalVisibleRect(r);
                this.rotator.centerX = r.exactCenterX();
                this.rotator.centerY = r.exactCenterY();
                this.rotator.startRotation = ((View) v.getParent()).getRotation();
                // angle of the touch point around the view's center, in degrees
                this.rotator.startAngle = Math.atan2(this.rotator.centerY - event.getRawY(), this.rotator.centerX - event.getRawX()) * 180 / Math.PI;
                // The offset keeps rotation continuous. A view at 30° touched at 90° gives -60, so
                // dragging to 120° sets 60°, and the first move does not jump.
                this.rotator.angleOffset = this.rotator.startRotation - this.rotator.startAngle;
                this.rotator.touchState = 1;
                break;

            case MotionEvent.ACTION_MOVE:
                if (parentView != null) {
                    parentView.requestDisallowInterceptTouchEvent(true);
                }
                if (this.rotator.rotateListener != null) {
                    this.rotator.rotateListener.onRotateMove(this.rotator);
                }
                this.rotator.currentAngle = Math.atan2(this.rotator.centerY - event.getRawY(), this.rotator.centerX - event.getRawX()) * 180 / Math.PI;
                ((View) v.getParent()).setRotation((float) (this.rotator.currentAngle + this.rotator.angleOffset));
                ((View) v.getParent()).invalidate();
                ((View) v.getParent()).requestLayout();
                // State 3 marks that a drag happened, so UP calls onTouchMoveUpClick only after
                // movement.
                this.rotator.touchState = 3;
                break;

            case MotionEvent.ACTION_UP:

                if (this.rotator.rotateListener != null) {
                    this.rotator.rotateListener.onRotateUp(this.rotator);
                    if (this.rotator.touchState == 3 && this.rotator.rotateListener != null) {
                        this.rotator.rotateListener.onTouchMoveUpClick(this.rotator);
                    }
                    this.rotator.touchState = 2;
                }

                break;
        }
        // Consuming every event keeps MOVE and UP events coming to this listener.
        return true;
    }
}
