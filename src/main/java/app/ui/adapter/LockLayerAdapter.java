/*
 * Feeds a drag-reorderable list of sticker layers, where each item pairs a Long id with the
 * sticker View it controls. Each bind builds a preview: for an ImageStickerView it draws child 1
 * into a bitmap and crops it to the drawable's scaled size, and for a StickerView it copies the
 * text and typeface of child 2. It then sets the lock and eye icons from the sticker's state and
 * attaches toggles that change the sticker views directly, the lock toggle through
 * LockToggleListener. The toggles therefore act on the live stickers, not on copies.
 */
package app.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;

import app.ui.sticker.ImageStickerView;
import app.ui.sticker.StickerTextView;
import app.ui.rotate.StickerView;

import com.sollaren.tribephotoeditor.test.R;
import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;

/**
 * Row adapter for sticker layers. Each item's first must be a Long (the row id) and second the sticker
 * View; rows preview image or text stickers and toggle their lock and visibility.
 */
public class LockLayerAdapter extends DragItemAdapter<Pair<Long, View>, LockLayerAdapter.LockViewHolder> {
    /**
     * Used only for resources, to read the white text color for text rows.
     */
    public Activity activity;
    /**
     * Row layout inflated for every holder; the holder looks up image1, img_lock, img_visible and
     * auto_fit_edit_text in it and casts them to ImageView and TextView.
     */
    public final int layoutRes;
    public int grabHandleId;
    public boolean dragOnLongPress;

    public class LockViewHolder extends DragItemAdapter.ViewHolder {
        public ImageView eyeIcon;
        public ImageView lockIcon;
        public ImageView thumbView;
        public TextView titleView;

        @Override
        public void onItemClicked(View view) {
        }

        /**
         * Reports every long press as handled; a short click on the row does nothing, and only the
         * eye and lock icons act.
         */
        @Override
        public boolean onItemLongClicked(View view) {
            return true;
        }

        public LockViewHolder(View view) {
            // Passes the adapter's current grabHandleId and dragOnLongPress, so changing those
            // fields affects only holders created afterwards.
            super(view, LockLayerAdapter.this.grabHandleId, LockLayerAdapter.this.dragOnLongPress);
            this.thumbView = (ImageView) view.findViewById(R.id.image1);
            this.lockIcon = (ImageView) view.findViewById(R.id.img_lock);
            this.eyeIcon = (ImageView) view.findViewById(R.id.img_visible);
            this.titleView = (TextView) view.findViewById(R.id.auto_fit_edit_text);
        }
    }

    /**
     * Items are kept by reference, not copied; rows read them again on every bind.
     */
    public LockLayerAdapter(Activity activity, ArrayList<Pair<Long, View>> items, int layoutRes, int grabHandleId, boolean dragOnLongPress) {
        this.layoutRes = layoutRes;
        this.grabHandleId = grabHandleId;
        this.activity = activity;
        this.dragOnLongPress = dragOnLongPress;
        setItemList(items);
    }

    @Override
    public LockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LockViewHolder(LayoutInflater.from(parent.getContext()).inflate(this.layoutRes, parent, false));
    }

    @Override
    public long getUniqueItemId(int position) {
        // Unboxes the pair's Long, so a null id throws NullPointerException; the drag list tells
        // rows apart by this value.
        return mItemList.get(position).first.longValue();
    }

    @Override
    public void onBindViewHolder(LockViewHolder holder, int position) {
        bindLockItem(holder, position);
    }

    /**
     * Every bind resets preview, icons and both click listeners,
     * so a recycled holder drives only its current sticker.
     */
    public void bindLockItem(final LockViewHolder lockViewHolder, final int position) {
        super.onBindViewHolder(lockViewHolder, position);
        final View view = mItemList.get(position).second;
        // No preview until this sticker's is made, so a recycled holder or a failed preview does
        // not keep the previous sticker's.
        lockViewHolder.thumbView.setImageDrawable(null);
        lockViewHolder.thumbView.setTag(null);
        try {
            if (view instanceof ImageStickerView) {
                // Child 1 is cast to ImageView below; drawing it at its current size captures the
                // whole view, including any empty space around the image.
                View imageView = ((ImageStickerView) view).getChildAt(1);
                // A zero width or height makes createBitmap throw, which the catch below turns
                // into a log line and an empty preview.
                Bitmap bitmap = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(), Bitmap.Config.ARGB_8888);
                imageView.draw(new Canvas(bitmap));
                float[] values = new float[9];
                ((ImageView) imageView).getImageMatrix().getValues(values);
                // In the matrix value array, index 0 is the x scale and index 4 is the y scale
                // applied to the drawable.
                float scaleX = values[0];
                float scaleY = values[4];
                Drawable drawable = ((ImageView) imageView).getDrawable();
                int intrinsicWidth = drawable.getIntrinsicWidth();
                int intrinsicHeight = drawable.getIntrinsicHeight();
                int cropWidth = Math.round(intrinsicWidth * scaleX);
                // Example: a 400x300 view showing a 200x100 drawable at scale 1.5 gives a 300x150
                // crop starting at ((400-300)/2, (300-150)/2) = (50, 75), which assumes the image
                // is centered in the view.
                int cropHeight = Math.round(intrinsicHeight * scaleY);
                // crop the drawn view down to the visible image area
                lockViewHolder.thumbView.setImageBitmap(Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cropWidth) / 2,
                        (bitmap.getHeight() - cropHeight) / 2, cropWidth, cropHeight));
                // Copies the sticker's horizontal flip to the preview.
                lockViewHolder.thumbView.setRotationY(imageView.getRotationY());
                // The tag is set only when an image preview succeeds, so every other row keeps the
                // null tag set above.
                lockViewHolder.thumbView.setTag(mItemList.get(position));
                lockViewHolder.thumbView.setAlpha(1.0f);
                // Image rows show a blank title instead of text.
                lockViewHolder.titleView.setText(" ");
            } else if (view instanceof StickerView) {
                // Child 2 of a text sticker is cast to StickerTextView; its text and typeface are
                // copied so the row reads like the sticker.
                lockViewHolder.titleView.setText(
                        ((StickerTextView) ((StickerView) view).getChildAt(2)).getText());
                lockViewHolder.titleView.setTypeface(
                        ((StickerTextView) ((StickerView) view).getChildAt(2)).getTypeface());
                lockViewHolder.titleView.setTextColor(this.activity.getResources().getColor(R.color.white));
                lockViewHolder.titleView.setGravity(Gravity.CENTER);
                // The size is in scaled pixels, the unit setTextSize uses when given a single
                // float.
                lockViewHolder.titleView.setTextSize(12.0f);
            }
        } catch (Exception e) {
            // Errors while building the preview are only logged; the icon and listener setup below
            // still runs, so the row stays usable.
            Log.d("LockLay_____", e.getMessage());
        }

        // Locked stickers show ic_unlock and unlocked ones show ic_lock, the same mapping
        // LockToggleListener applies after a toggle; visible stickers show ic_eye, others
        // eye_close.
        if (view instanceof ImageStickerView) {
            if (((ImageStickerView) view).locked) {
                lockViewHolder.lockIcon.setImageResource(R.drawable.ic_unlock);
            } else {
                lockViewHolder.lockIcon.setImageResource(R.drawable.ic_lock);
            }
            if (((ImageStickerView) view).getVisibility() == View.VISIBLE) {
                lockViewHolder.eyeIcon.setImageResource(R.drawable.ic_eye);
            } else {
                lockViewHolder.eyeIcon.setImageResource(R.drawable.eye_close);
            }
        } else if (view instanceof StickerView) {
            if (((StickerView) view).locked) {
                lockViewHolder.lockIcon.setImageResource(R.drawable.ic_unlock);
            } else {
                lockViewHolder.lockIcon.setImageResource(R.drawable.ic_lock);
            }
            if (((StickerView) view).getVisibility() == View.VISIBLE) {
                lockViewHolder.eyeIcon.setImageResource(R.drawable.ic_eye);
            } else {
                lockViewHolder.eyeIcon.setImageResource(R.drawable.eye_close);
            }
        }

        // Toggles between VISIBLE and GONE, so a hidden sticker also gives up its layout
        // space. The icon is updated in the same step so it always matches the sticker.
        lockViewHolder.eyeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                if (view instanceof ImageStickerView) {
                    if (((ImageStickerView) view).getVisibility() == View.VISIBLE) {
                        ((ImageStickerView) view).setVisibility(View.GONE);
                        lockViewHolder.eyeIcon.setImageResource(R.drawable.eye_close);
                    } else {
                        lockViewHolder.eyeIcon.setImageResource(R.drawable.ic_eye);
                        ((ImageStickerView) view).setVisibility(View.VISIBLE);
                    }
                } else if (view instanceof StickerView) {
                    if (((StickerView) view).getVisibility() == View.VISIBLE) {
                        ((StickerView) view).setVisibility(View.GONE);
                        lockViewHolder.eyeIcon.setImageResource(R.drawable.eye_close);
                    } else {
                        ((StickerView) view).setVisibility(View.VISIBLE);

                        lockViewHolder.eyeIcon.setImageResource(R.drawable.ic_eye);
                    }
                }
            }
        });
        // A new listener on each bind ties the lock icon to this row's current sticker and holder.
        lockViewHolder.lockIcon.setOnClickListener(new LockToggleListener(view, lockViewHolder));
    }
}
