/*
 * Runnable that reads the scrollView's position on screen and stores its y coordinate in both
 * scaleFactor and pendingRotation of the activity.
 */
package app.ui.listeners;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

public final class ThumbnailLocationRunnable implements Runnable
{
    public final ThumbnailActivity activity;

    public ThumbnailLocationRunnable(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        int [] location = new int[2];
        // getLocationOnScreen fills index 0 with x and index 1 with y; x is not used.
        this.activity.scrollView.getLocationOnScreen(location);
        int y = location[1];
        this.activity.scaleFactor = y;
        this.activity.pendingRotation = y;
    }
}
