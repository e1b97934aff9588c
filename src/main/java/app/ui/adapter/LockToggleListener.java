/*
 * Flips the locked state of one sticker layer and updates its row's lock icon. For an
 * ImageStickerView or StickerView it passes the opposite of the current locked value to
 * updateLocked and stores the return value back into locked. The icon is set from the requested
 * state using the adapter's mapping: ic_lock after unlocking and ic_unlock after locking. A view
 * of any other type is left unchanged, and so is its icon.
 */
package app.ui.adapter;

import android.view.View;

import app.ui.sticker.ImageStickerView;
import app.ui.rotate.StickerView;

import com.sollaren.tribephotoeditor.test.R;

public final class LockToggleListener implements View.OnClickListener {
    public final View content;
    public final LockLayerAdapter.LockViewHolder holder;

    @Override
    public final void onClick(View view) {
        View sticker = this.content;
        LockLayerAdapter.LockViewHolder lockViewHolder = this.holder;
        if (sticker instanceof ImageStickerView) {
            if (((ImageStickerView) sticker).locked) {
                ((ImageStickerView) sticker).locked = ((ImageStickerView) sticker).updateLocked(false);
                lockViewHolder.lockIcon.setImageResource(R.drawable.ic_lock);

            } else {
                ((ImageStickerView) sticker).locked = ((ImageStickerView) sticker).updateLocked(true);
                lockViewHolder.lockIcon.setImageResource(R.drawable.ic_unlock);

            }
        } else if (sticker instanceof StickerView) {
            if (((StickerView) sticker).locked) {
                ((StickerView) sticker).locked = ((StickerView) sticker).updateLocked(false);
                lockViewHolder.lockIcon.setImageResource(R.drawable.ic_lock);

            } else {
                ((StickerView) sticker).locked = ((StickerView) sticker).updateLocked(true);
                lockViewHolder.lockIcon.setImageResource(R.drawable.ic_unlock);

            }
        }

    }

    public LockToggleListener(View content, LockLayerAdapter.LockViewHolder holder) {
        this.content = content;
        this.holder = holder;
    }
}
