package app.ui.listeners;

import android.view.View;

import app.ui.adapter.ItemTouchListener;
import app.ui.rotate.StickerView;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

import java.util.Objects;

/**
 * Applies a background drawable named from the clicked position to every StickerView whose border
 * is visible.
 */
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
        // Position 3 gives the name "btxt3". The sticker stores the name, not a resource id.
        StringBuilder drawableNameSb = new StringBuilder("btxt");
        drawableNameSb.append(position);
        String drawableName = drawableNameSb.toString();
        thumbnailActivity.getResources().getIdentifier(drawableName, "drawable", thumbnailActivity.getPackageName());
        // Children that are not StickerView instances are skipped. If no sticker has a visible
        // border, nothing changes.
        int cc = ThumbnailActivity.stickerContainer.getChildCount();
        for (int i = 0; i < cc; i++) {
            if (ThumbnailActivity.stickerContainer.getChildAt(i) instanceof StickerView) {
                StickerView childAt = (StickerView) ThumbnailActivity.stickerContainer.getChildAt(i);
                if (childAt.getBorderVisibility()) {
                    childAt.setBgDrawable(drawableName);
                    // Opacity comes from backgroundSeekBar's current progress. The name is also
                    // written to the sticker's text info so both hold the same value.
                    childAt.setBgAlpha(thumbnailActivity.backgroundSeekBar.getProgress());
                    ((StickerView) ThumbnailActivity.stickerContainer.getChildAt(i)).getTextInfo().bgDrawable = drawableName;
                    childAt.getBgDrawable();
                    int progress = thumbnailActivity.backgroundSeekBar.getProgress();
                }
            }
        }
    }
}
