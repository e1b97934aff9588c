/*
 * Moves the panel view to 50 dp above the activity's recorded panelY, but only when startY and
 * endY differ. AppUtils.dpToPx turns the 50 dp into pixels, so the pixel distance depends on
 * screen density.
 */
package app.greeting.listeners;

import app.ads2.AppUtils;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class ViewYOffsetRunnable implements Runnable {
    public final ThumbnailActivity2 activity;
    public final float startY;
    public final float endY;

    public ViewYOffsetRunnable(ThumbnailActivity2 activity, float startY, float endY) {
        this.activity = activity;
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public final void run() {
        if (this.startY != this.endY) {
            this.activity.panelView.setY(this.activity.panelY - AppUtils.dpToPx(this.activity, 50.0f));
        }
    }
}
