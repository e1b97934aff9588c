/*
 * Applies a background drawable picked from a list to every sticker on the canvas whose border is
 * visible. The drawable name is "btxt" plus the item position, so position 3 gives "btxt3". Each
 * matching sticker gets that name and the current alpha from the activity's seek bar, and its text
 * info records the name as well.
 */
package app.greeting.listeners;

import android.view.View;

import app.ui.adapter.ItemTouchListener.OnItemClickListener;
import app.ui.rotate.StickerView;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class DrawableSelectListener implements OnItemClickListener {
    public final ThumbnailActivity2 activity;

    public DrawableSelectListener(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int position) {
        ThumbnailActivity2 thumbnailActivity2 = this.activity;
        String drawableName = "btxt" + position;
        thumbnailActivity2.getResources().getIdentifier(drawableName, "drawable", thumbnailActivity2.getPackageName());
        int count = ThumbnailActivity2.canvasLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = ThumbnailActivity2.canvasLayout.getChildAt(i);
            // Children of the canvas that are not stickers are skipped.
            if (child instanceof StickerView) {
                StickerView stickerView = (StickerView) child;
                if (stickerView.getBorderVisibility()) {
                    stickerView.setBgDrawable(drawableName);
                    stickerView.setBgAlpha(thumbnailActivity2.bgAlphaSeekBar.getProgress());
                    ((StickerView) ThumbnailActivity2.canvasLayout.getChildAt(i)).getTextInfo().bgDrawable = drawableName;
                    stickerView.getBgDrawable();
                    thumbnailActivity2.bgAlphaSeekBar.getProgress();
                }
            }
        }
    }
}
