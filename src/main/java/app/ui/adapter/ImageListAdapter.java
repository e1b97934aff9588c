/*
 * Feeds a paged list of background images to a RecyclerView, with a null entry marking a loading
 * row at the end. Image rows load a small centre-cropped thumbnail with Glide, and a tap passes
 * the full image URL to TemplateClickListener. Loading rows only inflate the progress view. The
 * list is held by reference, so code that appends items or the null marker must notify the
 * adapter.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ApiConfig;
import app.paging.QuadConsumer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.sollaren.graduationphotoeditor.model.BackgroundImage;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;

public class ImageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public QuadConsumer<ArrayList<String>, Integer, String, Activity> callback;
    public Activity activity;
    public ArrayList<BackgroundImage> images;

    // A null item is the loading row.
    @Override
    public int getItemViewType(int position) {
        // For example, the list [image, image, null] gives view types 0, 0 and 1.
        return this.images.get(position) == null ? 1 : 0;
    }

    public ImageListAdapter(Activity activity, ArrayList<BackgroundImage> images) {
        this.activity = activity;
        this.images = images;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout downloadContainer;
        public LinearLayout mainLayout;
        public ProgressBar progressBar;
        public ImageView thumbnail;

        public ImageViewHolder(View view) {
            super(view);
            this.downloadContainer = (RelativeLayout) view.findViewById(R.id.imgDownload);
            this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail_image);
            this.mainLayout = (LinearLayout) view.findViewById(R.id.main);
            this.progressBar = (ProgressBar) view.findViewById(R.id.downloadProgress);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0, which means 1 here, gets the progress row.
        if (viewType == 0) {
            return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.background_image_listrow, parent, false));
        }
        return new ProgressViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Progress rows have nothing to bind.
        if (getItemViewType(position) == 0) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // The progress bar and download container are hidden on every bind, so a recycled
            // holder does not show an earlier row's state.
            imageViewHolder.progressBar.setVisibility(View.GONE);
            final String imageUrl = ApiConfig.baseUrl + "/background/" + this.images.get(position).getImage_url();
            imageViewHolder.downloadContainer.setVisibility(View.GONE);
            // thumbnail(0.1f) first shows the image at one tenth of its resolution before the
            // 200x200 centre-cropped result; dontAnimate swaps the two without a crossfade.
            Glide.with(this.activity).load(ApiConfig.baseUrl + "/background/" + this.images.get(position).getThumb_url()).thumbnail(0.1f)
                    .apply(new RequestOptions().centerCrop().override(200, 200).dontAnimate().placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image)).into(imageViewHolder.thumbnail);
            // The listener keeps the position and full URL from this bind.
            imageViewHolder.mainLayout.setOnClickListener(new TemplateClickListener(this, position, imageUrl));
        }
    }

    @Override
    public long getItemId(int position) {
        // Each id equals its position, so an item's id changes whenever rows before it are
        // inserted or removed.
        return position;
    }

    @Override
    public int getItemCount() {
        ArrayList<BackgroundImage> images = this.images;
        // A null list counts as empty instead of throwing.
        if (images == null) {
            return 0;
        }
        return images.size();
    }
}
