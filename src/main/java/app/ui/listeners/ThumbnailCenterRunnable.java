/*
 * Runnable that passes the activity's static layControlsButton and the activity itself to
 * ApiConfig.toggleLayControls; all of its behaviour is in that call.
 */
package app.ui.listeners;

import app.ads2.ApiConfig;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

public final class ThumbnailCenterRunnable implements Runnable
{
    public final ThumbnailActivity activity;

    public ThumbnailCenterRunnable(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        ApiConfig.toggleLayControls(ThumbnailActivity.layControlsButton, this.activity);
    }
}
