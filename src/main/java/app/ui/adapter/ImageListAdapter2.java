/*
 * Shows an array of drawable resource ids as thumbnail rows and marks the row whose index equals
 * selectedIndex. A click on a row's container goes to ToolbarSelectListener with this adapter and
 * that row's position.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.sollaren.tribephotoeditor.test.R;

public class ImageListAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int[] imageIds;
    public Context context;
    public OnImageSelectedListener listener;

    /**
     * 500 is a start value that marks no row unless the array has more than 500 entries.
     */
    public int selectedIndex = 500;

    public ImageListAdapter2(Context context, int[] imageIds, OnImageSelectedListener listener) {
        this.context = context;
        this.imageIds = imageIds;
        this.listener = listener;

    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only rebinds a holder at the
        // position it was created for.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageViewHolder imageViewHolder = new ImageViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_adapter, parent, false));
        // The row takes its view type as id; the list keeps its own.
        imageViewHolder.itemView.setId(viewType);
        // Clearing focusability on the parent list each time a row is created keeps the list from
        // taking focus.
        parent.setFocusable(false);
        parent.setFocusableInTouchMode(false);
        return imageViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        Glide.with(context)
            .load(imageIds[position])
            .thumbnail(0.1F)
            .apply(
                new RequestOptions().dontAnimate().centerCrop().placeholder(R.drawable.no_image).error(R.drawable.no_image))
            .into(holder.itemImage);

        // INVISIBLE keeps the mark's space, so a row has the same layout whether it is selected or
        // not.
        holder.selectedMark.setVisibility(
            (selectedIndex == position ? View.VISIBLE : View.INVISIBLE));
        holder.layoutContainer.setOnClickListener(new ToolbarSelectListener(this, position));
    }

    @Override
    public int getItemCount() {
        return imageIds.length;
    }

    public interface OnImageSelectedListener {
        void onImageSelected(int position);
    }


    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView itemImage;
        public ImageView selectedMark;
        public LinearLayout layoutContainer;

        public ImageViewHolder(View itemView) {
            super(itemView);

            itemImage = (ImageView) itemView.findViewById(R.id.item_image);
            selectedMark = (ImageView) itemView.findViewById(R.id.view_image);
            layoutContainer = (LinearLayout) itemView.findViewById(R.id.lay);

        }
    }
}
