/*
 * Reads the panel view's current on-screen position and stores its vertical coordinate in the
 * activity as both the live panelY and the starting panelStartY.
 */
package app.greeting.listeners;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class CaptureViewYRunnable implements Runnable {
    public final ThumbnailActivity2 activity;

    public CaptureViewYRunnable(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int[] location = new int[2];
        this.activity.panelView.getLocationOnScreen(location);
        this.activity.panelY = this.activity.panelStartY = location[1];
    }
}
