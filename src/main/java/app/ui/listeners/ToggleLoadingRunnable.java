/*
 * Shared runnable that hides the static layerFrame and shows the static layControlsButton; it
 * touches views, so it must run on the main thread.
 */
package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

public final class ToggleLoadingRunnable implements Runnable {
    public static final ToggleLoadingRunnable instance = new ToggleLoadingRunnable();

    @Override
    public void run() {
        ThumbnailActivity.layerFrame.setVisibility(View.GONE);
        ThumbnailActivity.layControlsButton.setVisibility(View.VISIBLE);
    }
}
