/*
 * Runnable that passes the activity's static contentLayout and the activity itself to
 * ApiConfig.refreshView; contentLayout is read only when run starts.
 */
package app.greeting.listeners;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

import app.ads2.ApiConfig;

public final class ThumbnailRefreshTask implements Runnable {
    public final ThumbnailActivity2 activity;

    public ThumbnailRefreshTask(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ApiConfig.refreshView(ThumbnailActivity2.contentLayout, activity);
    }
}
