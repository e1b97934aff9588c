/*
 * Shows background images in a RecyclerView. Each row loads its thumbnail from the server's
 * background folder with a progress bar, and a tap on the thumbnail goes to a click listener that
 * gets the full image URL. The two layout flags pick one layout for every holder, with pager
 * taking precedence over grid. There is a single view type, and the lock icon is hidden on every
 * row.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ApiConfig;
import app.editor.ProgressImageLoader;
import app.paging.QuadConsumer;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import com.sollaren.graduationphotoeditor.model.BackgroundImage;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;

public class BackgroundImageAdapter extends RecyclerView.Adapter {
    public QuadConsumer<ArrayList<String>, Integer, String, Activity> callback;
    public Context context;
    public ArrayList<BackgroundImage> images;
    public int mode;
    public final boolean useGridLayout;
    public final boolean usePagerLayout;

    public class BackgroundViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView lockIcon;
        public ProgressBar progressBar;
        public ImageView thumbnail;

        public BackgroundViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.thumbnail = (ImageView) itemView.findViewById(R.id.imageView);
            this.lockIcon = (ImageView) itemView.findViewById(R.id.iv_lock);
            this.progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
        }

        @Override
        public void onClick(View v) {
            // Only logs the full image name of the tapped row; taps on the thumbnail itself go to
            // the listener set during binding.
            Log.d("backgroundImages", BackgroundImageAdapter.this.images.get(getAdapterPosition()).getImage_url());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a single view type, every holder comes from the same creation path and can be
        // reused for any row.
        return 0;
    }

    public BackgroundImageAdapter(Context context, boolean useGridLayout, boolean usePagerLayout, ArrayList<BackgroundImage> images, int mode) {
        this.useGridLayout = useGridLayout;
        this.images = images;
        this.usePagerLayout = usePagerLayout;
        this.context = context;
        this.mode = mode;
        PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Pager wins when both flags are true, and the vertical layout is used when neither is
        // set; for example, grid true and pager false inflates R.layout.adapter.
        if (this.usePagerLayout) {
            return new BackgroundViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pager, parent, false));
        } else if (this.useGridLayout) {
            return new BackgroundViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter, parent, false));
        } else {
            return new BackgroundViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vertical, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BackgroundViewHolder viewHolder = (BackgroundViewHolder) holder;
        // Both URLs join ApiConfig.baseUrl, "/background/" and a file name from the same item; the
        // full image URL goes only to the click listener and the thumbnail URL only to the loader.
        final String imageUrl = ApiConfig.baseUrl + "/background/" + this.images.get(position).getImage_url();
        // The thumbnail is requested centre-cropped at 300x300 with high priority, and no_image is
        // shown while it loads and if it fails.
        new ProgressImageLoader(viewHolder.thumbnail, viewHolder.progressBar).load(ApiConfig.baseUrl + "/background/" + this.images.get(position).getThumb_url(),
                new RequestOptions().centerCrop().override(300, 300).placeholder(R.drawable.no_image).error(R.drawable.no_image)
                .priority(Priority.HIGH));
        // Hidden on every bind, because this adapter never marks a row as locked.
        viewHolder.lockIcon.setVisibility(View.GONE);
        // A new listener is built on each bind with the current position and URL, so a recycled
        // holder does not keep an earlier row's values.
        viewHolder.thumbnail.setOnClickListener(new BackgroundImageClickListener(this, imageUrl, position));
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }
}
