/*
 * Animation callback that detaches a sticker view from its parent once an animation finishes;
 * start and repeat events do nothing.
 */
package app.ui.rotate;

import android.view.ViewGroup;
import android.view.animation.Animation;

public class RemoveAnimationListener implements Animation.AnimationListener {
    public final StickerView sticker;
    public final ViewGroup parent;

    public RemoveAnimationListener(StickerView sticker, ViewGroup parent) {
        this.sticker = sticker;
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Uses the parent captured when this listener was built rather than asking the sticker for
        // it.
        this.parent.removeView(this.sticker);
    }
}
