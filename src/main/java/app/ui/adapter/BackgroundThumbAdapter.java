package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ApiConfig;
import app.ads2.AppUtils;
import app.paging.QuadConsumer;

import com.androidnetworking.interfaces.DownloadListener;
import com.bumptech.glide.Glide;
import com.sollaren.graduationphotoeditor.model.BackgroundImage;
import com.sollaren.tribephotoeditor.test.R;

import java.io.File;
import java.util.ArrayList;

/**
 * The stickers of a group. A sticker not yet in the sticker folder shows a download icon; a tap on
 * a downloaded one hands its file to the callback.
 */
public class BackgroundThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The stickers' folder under the app's storage is cat/sticker/. */
    public static final String CATEGORY = "sticker";
    public QuadConsumer<ArrayList<String>, Integer, String, Activity> callback;
    public Context context;
    public ArrayList<BackgroundImage> images;
    /** Only one download runs at a time. */
    public boolean canDownload = true;

    public BackgroundThumbAdapter(Activity context, boolean horizontal, boolean pager, ArrayList<BackgroundImage> images, int mode) {
        this.context = context;
        this.images = images;
    }

    /** The file name a sticker URL is saved under: its last path segment. */
    public static String toFileName(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** What a download started from this list reports to. */
    public DownloadListener downloadCallback() {
        return new StickerDownloadCallback(this);
    }

    public static class StickerHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public View downloadIcon;
        public ProgressBar progressBar;

        public StickerHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail_image);
            downloadIcon = view.findViewById(R.id.imgDownload);
            progressBar = view.findViewById(R.id.downloadProgress);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StickerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.background_image_listrow, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StickerHolder holder = (StickerHolder) viewHolder;
        BackgroundImage image = images.get(position);
        String url = ApiConfig.baseUrl + "background/Sticker/" + image.getImage_url();
        Glide.with(context).load(ApiConfig.baseUrl + "background/Sticker/" + image.getThumb_url()).placeholder(R.drawable.no_image).into(holder.thumbnail);
        boolean saved = new File(AppUtils.getAppFolder(context).getPath() + "/cat/" + CATEGORY + "/" + toFileName(url)).exists();
        holder.progressBar.setVisibility(View.GONE);
        holder.downloadIcon.setVisibility(saved ? View.GONE : View.VISIBLE);
        holder.downloadIcon.setOnClickListener(new StickerDownloadClickListener(this, holder, image, CATEGORY));
        holder.itemView.setOnClickListener(new BackgroundStickerClickListener(this, image, CATEGORY, position));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
