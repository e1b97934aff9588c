package app.ui.rotate;

import android.view.View;
import android.view.ViewGroup;

public final class RemoveClickListener implements View.OnClickListener {
    public final StickerView rotator;

    public RemoveClickListener(StickerView rotator) {
        this.rotator = rotator;
    }

    @Override
    public final void onClick(View v) {
        ViewGroup parent = (ViewGroup) this.rotator.getParent();
        // Removal waits for the animation's end and uses the parent read here. onRemove below
        // fires before that removal happens.
        this.rotator.removeAnimation.setAnimationListener(new RemoveAnimationListener(this.rotator, parent));
        this.rotator.contentView.startAnimation(this.rotator.removeAnimation);
        this.rotator.borderView.startAnimation(this.rotator.removeAnimation);
        this.rotator.setBorderVisibility(false);
        if (this.rotator.rotateListener != null) {
            this.rotator.rotateListener.onRemove();
        }
    }
}
