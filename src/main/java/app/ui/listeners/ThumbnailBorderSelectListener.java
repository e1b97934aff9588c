/*
 * Item-click listener that applies a background drawable, chosen by grid position, to the
 * StickerViews in the activity's static stickerContainer whose border is visible. The drawable
 * name is "btxt" followed by the position, so position 3 gives btxt3. Each matching sticker gets
 * that name as its background, the backgroundSeekBar progress as its background alpha, and the
 * same name in its text info.
 */
package app.ui.listeners;

import android.view.View;

import app.ui.adapter.ItemTouchListener;
import app.ui.rotate.StickerView;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

import java.util.Objects;

public final class ThumbnailBorderSelectListener implements ItemTouchListener.OnItemClickListener {
    public final ThumbnailActivity activity;

    public ThumbnailBorderSelectListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int position)
    {
        ThumbnailActivity thumbnailActivity = this.activity;
        Objects.requireNonNull(thumbnailActivity);
        StringBuilder drawableNameSb = new StringBuilder("btxt");
        drawableNameSb.append(position);
        String drawableName = drawableNameSb.toString();
        thumbnailActivity.getResources().getIdentifier(drawableName, "drawable", thumbnailActivity.getPackageName());
        int childCount = ThumbnailActivity.stickerContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Children that are not StickerView are skipped, and only stickers with a visible
            // border change; if none has a visible border, the click changes nothing.
            if (ThumbnailActivity.stickerContainer.getChildAt(i) instanceof StickerView) {
                StickerView sticker = (StickerView) ThumbnailActivity.stickerContainer.getChildAt(i);
                if (sticker.getBorderVisibility()) {
                    sticker.setBgDrawable(drawableName);
                    sticker.setBgAlpha(thumbnailActivity.backgroundSeekBar.getProgress());
                    ((StickerView) ThumbnailActivity.stickerContainer.getChildAt(i)).getTextInfo().bgDrawable = drawableName;
                    sticker.getBgDrawable();
                    int progress = thumbnailActivity.backgroundSeekBar.getProgress();
                }
            }
        }
    }
}
