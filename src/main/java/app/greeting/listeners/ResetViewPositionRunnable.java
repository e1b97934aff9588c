/*
 * Keeps the panel view from sitting above its parent's top by moving any negative Y back to zero,
 * then simulates a tap on the confirm button.
 */
package app.greeting.listeners;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class ResetViewPositionRunnable implements Runnable {
    public final ThumbnailActivity2 activity;

    public ResetViewPositionRunnable(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.activity.panelView.getY() < 0.0f) {
            this.activity.panelView.setY(0.0f);
        }
        this.activity.confirmButton.performClick();
    }
}
