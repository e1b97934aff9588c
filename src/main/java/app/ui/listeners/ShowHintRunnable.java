package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

/**
 * Hides the hint view and shows the panel view.
 */
public final class ShowHintRunnable implements Runnable {
    public static final ShowHintRunnable INSTANCE = new ShowHintRunnable();

    /**
     * GONE also frees the hint's layout space for the panel.
     */
    @Override
    public void run() {
        ThumbnailActivity.hintView.setVisibility(View.GONE);
        ThumbnailActivity.panelView.setVisibility(View.VISIBLE);
    }
}
