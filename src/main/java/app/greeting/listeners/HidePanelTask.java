package app.greeting.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

/**
 * Runnable that hides the panel after it finishes animating out.
 */
public final class HidePanelTask implements Runnable {
    public static final HidePanelTask instance = new HidePanelTask();

    @Override
    public final void run() {
        // Runs after the slide-out ends and swaps the hidden panel for its toggle.
        ThumbnailActivity2.sidePanel.setVisibility(View.GONE);
        ThumbnailActivity2.sidePanelToggle.setVisibility(View.VISIBLE);
    }
}
