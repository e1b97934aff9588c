/*
 * Rows whose entry in images is null get a bare holder over the progress layout and are left
 * unbound. Every other row is created and bound by the parent, then given a StickerClickListener
 * that holds its image and position. Downloads started from this grid report to
 * StickerDownloadCallback2.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.interfaces.DownloadListener;
import com.sollaren.graduationphotoeditor.model.BackgroundImage;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;

/**
 * The sticker grid: the stickers of BackgroundThumbAdapter, with a null entry as the loading row
 * (view type 1) while the next page comes in.
 */
public class LoadingListAdapter extends BackgroundThumbAdapter {

    public LoadingListAdapter(Activity activity, ArrayList<BackgroundImage> images) {
        super(activity, false, false, images, 0);
    }

    @Override
    public DownloadListener downloadCallback() {
        return new StickerDownloadCallback2(this);
    }

    @Override
    public int getItemViewType(int position) {
        // Any null entry becomes a loading row, wherever it sits in the list.
        return images.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // The subclass is empty because RecyclerView.ViewHolder is abstract; the holder only
            // carries the progress view.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_view, parent, false)) {
            };
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The progress layout has nothing to bind.
        if (images.get(position) != null) {
            super.onBindViewHolder(holder, position);
            // This is set after the parent binds, so it replaces any click listener the parent set
            // on the row.
            holder.itemView.setOnClickListener(new StickerClickListener(this, images.get(position), CATEGORY, position));
        }
    }
}
