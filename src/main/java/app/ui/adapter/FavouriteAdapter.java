/*
 * Backs a RecyclerView of favourite templates in which null entries in items stand for native ad
 * slots. Each row's view type comes from whether its item is null, which picks the ad layout or
 * the favourite layout. Binding then either requests an ad into the row's container or loads the
 * thumbnail, premium badge, count and listeners. The ads model is read at bind time from the ads
 * field, which the constructor fills and AdsLoadListener may overwrite later. Deletion and taps
 * are handled by separate listener classes that reach back into items, database and activity.
 */
package app.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.favorites.model.FavoriteItem;
import app.editor.ProgressImageLoader;
import app.ads2.AppUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;
import com.sollaren.graduationphotoeditor.room.AppDatabase;
import com.sollaren.tribephotoeditor.test.R;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class FavouriteAdapter extends RecyclerView.Adapter {

    /**
     * Favourites in display order, where a null entry marks an ad slot. FavouriteDeleteListener
     * changes this same list in place, so the count and positions follow it.
     */
    public List<FavoriteItem> items;
    public Activity activity;
    public Dialog dialog;
    /**
     * ratio and premium are overwritten on every favourite bind, so they hold the values of the
     * last row bound, not of any particular row.
     */
    public String ratio;
    public int premium;
    /**
     * Shared with delete listeners, which remove favourites through its favoriteDao.
     */
    public AppDatabase database;
    /**
     * Read at bind time by ad rows, and may be null until a model is available.
     */
    public AdsModel ads;

    public FavouriteAdapter(final Activity activity, List<FavoriteItem> items) {
        this.activity = activity;
        this.items = items;
        database = AppDatabase.getInstance(activity);
        // Takes the model that loadAdsModel returns now and registers AdsLoadListener, which
        // replaces ads whenever a model is delivered; that listener does not rebind rows that were
        // bound earlier.
        ads = MyApplication.loadAdsModel(this.activity, new AdsLoadListener(this));
    }

    /**
     * Serves both view types: ad rows use only adContainer, and favourite rows use the image,
     * button, progress and text views.
     */
    public class FavouriteViewHolder extends RecyclerView.ViewHolder {
        public final ImageView defaultImage;

        public ImageView favouriteButton;
        public final ImageView portraitImage;
        public ProgressBar progressBar;
        public GifImageView premiumIcon;
        public TextView downloadCount;
        public final FrameLayout adContainer;


        public FavouriteViewHolder(@NonNull View view) {
            super(view);
            this.defaultImage = view.findViewById(R.id.iv_image);
            this.favouriteButton = view.findViewById(R.id.favourite);
            this.portraitImage = view.findViewById(R.id.iv_image1);
            this.progressBar = view.findViewById(R.id.progressBar1);
            this.premiumIcon = view.findViewById(R.id.ivPremium);
            this.downloadCount = view.findViewById(R.id.downloadTextCount);
            // itemView is the same view passed to super, so this look-up matches the others.
            this.adContainer = itemView.findViewById(R.id.frame_ad_native);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, items [a, null, b] give types 1, 0, 1, so the middle row becomes an ad
        // slot.
        return items.get(position) != null ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 gets the ad layout; every other type falls through to the favourite layout.
        if (viewType == 0) {
            View adView;
            adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_view, parent, false);
            return new FavouriteViewHolder(adView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fav_adapter_list, parent, false);
        return new FavouriteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        FavouriteViewHolder holder = (FavouriteViewHolder) viewHolder;
        // Every thumbnail request in this method uses high Glide priority.
        Priority priority = Priority.HIGH;
        if (holder.getItemViewType() == 0) {
            AdsModel adsModel = ads;
            // Ads load only when a model exists and its is_ad_enabled value is 0; any other value,
            // or a null model, just logs.
            if (adsModel != null && adsModel.getIs_ad_enabled() == 0) {
                String adUnitId = adsModel.getAdmob_native();
                // Each bind of an ad row starts a fresh load with a new AdLoader, and
                // NativeAdListener puts the result into this holder's container.
                AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(activity, adUnitId);
                NativeAdListener nativeAdListener = new NativeAdListener(this, holder);
                adLoaderBuilder.forNativeAd(nativeAdListener);
                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                // Video ads start with sound on.
                videoOptionsBuilder.setStartMuted(false);
                VideoOptions videoOptions = videoOptionsBuilder.build();
                adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                AdLoader adLoader = adLoaderBuilder.build();
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                adLoader.loadAd(adRequestBuilder.build());
            } else {
                Log.i("Ads", "Ads not enabled");
            }
        } else if (holder.getItemViewType() == 1) {
            final FavoriteItem favoriteItem = items.get(position);
            // premium and ratio are stored on the adapter, not on the holder, and are used only
            // within this bind.
            premium = favoriteItem.premium;
            ratio = favoriteItem.templateWhRatio;
            if (ratio != null) {
                // Only the 720:1280 ratio, in any letter case, uses the portrait image view;
                // 1080:1080 or a null ratio, for example, uses the default view. The unused view
                // is hidden so a recycled row never shows both.
                if (ratio.equalsIgnoreCase("720:1280")) {
                    holder.portraitImage.setVisibility(View.VISIBLE);
                    holder.defaultImage.setVisibility(View.GONE);
                    ProgressImageLoader loader = new ProgressImageLoader(holder.portraitImage, holder.progressBar);
                    loader.load(favoriteItem.postThumb, new RequestOptions().priority(priority));
                } else {
                    holder.portraitImage.setVisibility(View.GONE);
                    holder.defaultImage.setVisibility(View.VISIBLE);
                    ProgressImageLoader loader = new ProgressImageLoader(holder.defaultImage, holder.progressBar);
                    loader.load(favoriteItem.postThumb, new RequestOptions().priority(priority));
                }
            } else {
                holder.portraitImage.setVisibility(View.GONE);
                holder.defaultImage.setVisibility(View.VISIBLE);
                ProgressImageLoader loader = new ProgressImageLoader(holder.defaultImage, holder.progressBar);
                loader.load(favoriteItem.postThumb, new RequestOptions().priority(priority));
            }

            // Any non-zero premium value shows the badge, not only 1.
            if (premium != 0) {
                holder.premiumIcon.setVisibility(View.VISIBLE);
            } else {
                holder.premiumIcon.setVisibility(View.GONE);
            }
            holder.downloadCount.setText("" + AppUtils.formatCount(favoriteItem.created));
            // Favourites always show the delete icon in place of a favourite toggle.
            holder.favouriteButton.setImageResource(R.drawable.ic_delete);

            // Portrait rows show portraitImage, so both images take the taps.
            TemplateTouchListener touchListener = new TemplateTouchListener(this, holder, favoriteItem);
            holder.defaultImage.setOnTouchListener(touchListener);
            holder.portraitImage.setOnTouchListener(touchListener);

            // The listener removes the row at the holder's position when clicked.
            holder.favouriteButton.setOnClickListener(new FavouriteDeleteListener(this, position, holder));

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
