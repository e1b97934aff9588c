/*
 * Hides the static loading layout and shows the static content layout; because it changes views,
 * it has to run on the main thread.
 */
package app.greeting.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class SwitchViewsRunnable implements Runnable {
    public static final SwitchViewsRunnable INSTANCE = new SwitchViewsRunnable();

    @Override
    public final void run() {
        ThumbnailActivity2.loadingLayout.setVisibility(View.GONE);
        ThumbnailActivity2.contentLayout.setVisibility(View.VISIBLE);
    }
}
