/*
 * A single shared instance that hides the static progressLayout of ThumbnailActivity2 and shows
 * its static contentLayout. It must run on the UI thread, because it changes views.
 */
package app.greeting.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class SwapVisibilityRunnable implements Runnable {
    public static final SwapVisibilityRunnable instance = new SwapVisibilityRunnable();

    @Override
    public final void run() {
        ThumbnailActivity2.progressLayout.setVisibility(View.GONE);
        ThumbnailActivity2.contentLayout.setVisibility(View.VISIBLE);
    }
}
