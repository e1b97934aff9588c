package app.ui.adapter;

import android.view.View;

import app.ui.sticker.ImageStickerView;
import app.ui.rotate.StickerView;

import com.sollaren.tribephotoeditor.test.R;

/**
 * Flips the locked state of the sticker a row was bound to. Other view types are ignored.
 */
public final class LockToggleListener implements View.OnClickListener {
    public final View content;
    public final app.ui.adapter.LockLayerAdapter.LockViewHolder holder;

    @Override
    public final void onClick(View view) {
        View view1 = this.content;
        app.ui.adapter.LockLayerAdapter.LockViewHolder lockViewHolder = this.holder;
        if (view1 instanceof ImageStickerView) {
            if (((ImageStickerView) view1).locked) {
                ((ImageStickerView) view1).locked = ((ImageStickerView) view1).updateLocked(false);
                // Same icon mapping as LockLayerAdapter's bind: unlocked shows ic_lock, locked
                // shows ic_unlock.
                lockViewHolder.lockIcon.setImageResource(R.drawable.ic_lock);

            } else {
                ((ImageStickerView) view1).locked = ((ImageStickerView) view1).updateLocked(true);
                lockViewHolder.lockIcon.setImageResource(R.drawable.ic_unlock);

            }
        } else if (view1 instanceof StickerView) {
            if (((StickerView) view1).locked) {
                ((StickerView) view1).locked = ((StickerView) view1).updateLocked(false);
                lockViewHolder.lockIcon.setImageResource(R.drawable.ic_lock);

            } else {
                ((StickerView) view1).locked = ((StickerView) view1).updateLocked(true);
                lockViewHolder.lockIcon.setImageResource(R.drawable.ic_unlock);

            }
        }

    }

    public LockToggleListener(View content, app.ui.adapter.LockLayerAdapter.LockViewHolder holder) {
        this.content = content;
        this.holder = holder;
    }
}
