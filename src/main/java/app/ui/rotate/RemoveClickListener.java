/*
 * Click handler that starts the sticker's remove animation on its content and border views, hides
 * the border and notifies any rotate listener.
 */
package app.ui.rotate;

import android.view.View;
import android.view.ViewGroup;

public final class RemoveClickListener implements View.OnClickListener {
    public final StickerView sticker;

    public RemoveClickListener(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public final void onClick(View v) {
        ViewGroup parent = (ViewGroup) this.sticker.getParent();
        // The parent is read now so that the end callback can detach the sticker from it.
        this.sticker.removeAnimation.setAnimationListener(new RemoveAnimationListener(this.sticker, parent));
        this.sticker.contentView.startAnimation(this.sticker.removeAnimation);
        this.sticker.borderView.startAnimation(this.sticker.removeAnimation);
        this.sticker.setBorderVisibility(false);
        if (this.sticker.rotateListener != null) {
            this.sticker.rotateListener.onRemove();
        }
    }
}
