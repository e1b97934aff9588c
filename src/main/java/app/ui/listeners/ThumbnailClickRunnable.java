/*
 * Runnable that first moves the activity's scrollView back to y 0 if it sits above that point, so
 * -40 becomes 0, and then performs a click on previewImage.
 */
package app.ui.listeners;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

public final class ThumbnailClickRunnable implements Runnable
{
    public final ThumbnailActivity activity;

    public ThumbnailClickRunnable(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        if (this.activity.scrollView.getY() < 0.0f) {
            this.activity.scrollView.setY(0.0f);
        }
        this.activity.previewImage.performClick();
    }
}
