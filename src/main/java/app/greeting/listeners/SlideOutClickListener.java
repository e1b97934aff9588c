/*
 * Slides the static side panel left over 200 ms, then posts the hide task with the same delay, so
 * the panel is set gone and its toggle is shown once the slide ends. Taps while the panel is not
 * visible do nothing.
 */
package app.greeting.listeners;

import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

/**
 * Click listener that slides out the side panel and hides it once the animation ends.
 */
public final class SlideOutClickListener implements View.OnClickListener {
    public static final SlideOutClickListener instance = new SlideOutClickListener();

    @Override
    public final void onClick(View v) {
        if (ThumbnailActivity2.sidePanel.getVisibility() == View.VISIBLE) {
            // Shifting by getRight moves the panel's right edge to x 0, which puts the panel fully
            // off the left side.
            ThumbnailActivity2.sidePanel.animate()
                    .translationX(-ThumbnailActivity2.sidePanel.getRight())
                    .setDuration(200)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();
            // new Handler() uses the calling thread's looper, which is the main thread for a
            // click.
            new Handler().postDelayed(HidePanelTask.instance, 200);
        }
    }
}
