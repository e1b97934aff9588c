/*
 * Shared runnable that hides the activity's static loadingLayout and shows its contentLayout; both
 * fields are read when it runs, so they must be set by then.
 */
package app.greeting.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class ToggleProgressRunnable implements Runnable {
    public static final ToggleProgressRunnable INSTANCE = new ToggleProgressRunnable();

    @Override
    public void run() {
        ThumbnailActivity2.loadingLayout.setVisibility(View.GONE);
        ThumbnailActivity2.contentLayout.setVisibility(View.VISIBLE);
    }
}
