/*
 * UI step that starts BackgrounImageActivity's showAnimation on animatedView and then makes that
 * view visible. The animation is attached first, and both steps act on the same view.
 */
package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.BackgrounImageActivity;

// Starts the show animation on the activity's view and makes it visible
public final class ShowImageAnimationRunnable implements Runnable {
    public final BackgrounImageActivity activity;

    public ShowImageAnimationRunnable(BackgrounImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BackgrounImageActivity activity = this.activity;
        activity.animatedView.startAnimation(activity.showAnimation);
        activity.animatedView.setVisibility(View.VISIBLE);
    }
}
