/*
 * Adapts one shared list for a RecyclerView of template thumbnails, native ad slots and a loading
 * footer. getItemViewType sorts each entry, onCreateViewHolder inflates the matching layout and
 * onBindViewHolder fills it, loading an AdMob native ad for each ad slot it binds. showLoading and
 * hideLoading add and remove a placeholder footer entry, and addItems appends a page. The
 * constructor fetches the ads settings and, while none is loaded, the second interstitial ad.
 */
package app.greeting.listeners;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull2;
import com.sollaren.graduationphotoeditor.room.AppDatabase;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.tribephotoeditor.test.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ThumbnailAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list itself, not a copy; displayItems starts as the same list, so both read the
     * same entries unless displayItems is replaced.
     */
    public final ArrayList<Object> items;
    /**
     * True from showLoading to hideLoading; while set, the last position is typed as the footer.
     */
    public boolean loading = false;
    public Activity activity;
    public ArrayList<Object> displayItems;
    public AdsModel adsModel;
    public String ratio;
    public AppDatabase database;

    public ThumbnailAdapter(int columnWidth, ArrayList<Object> items, Activity activity) {
        this.items = items;
        this.activity = activity;
        this.displayItems = items;
        database = AppDatabase.getInstance(activity);
        PreferenceManager.getDefaultSharedPreferences(activity);

        // The returned settings are used right away and may be null; AdsModelListener receives
        // this adapter.
        adsModel = MyApplication.loadAdsModel(activity, new AdsModelListener(this));

        AdAdmob_ads adAdmob_ads = new AdAdmob_ads(activity);
        // The interstitial is a static field, so it's loaded only while that shared field is still
        // null.
        if (AdAdmob_ads.secondInterstitialAd == null) {
            adAdmob_ads.loadSecondInterstitialAd(activity);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
        final int viewType = getItemViewType(position);
        // A new AdLoader is built on each bind, so every rebind of an ad slot requests a fresh
        // native ad for the holder.
        if (viewType == 2) {

            // Ads load only when the enabled flag reads 0, the same test AdInsertionCallback uses;
            // otherwise nothing is loaded into the slot.
            if (adsModel != null && adsModel.getIs_ad_enabled() == 0) {
                String nativeAdId = adsModel.getAdmob_native();
                AdLoader.Builder builder = new AdLoader.Builder(activity, nativeAdId);
                NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(this, viewHolder);
                builder.forNativeAd(nativeAdListener);
                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                // false, so video ads start with sound.
                videoOptionsBuilder.setStartMuted(false);
                NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptionsBuilder.build()).build();
                builder.withNativeAdOptions(nativeAdOptions);
                AdLoader adLoader = builder.build();
                adLoader.loadAd(new AdRequest.Builder().build());


            } else {
                Log.i("Ads", "Ads not enabled");
            }
        } else if (viewType == 1) {
            // Both lists are read at the same position: item supplies the ratio, thumbnail and
            // post id, item2 the premium flag.
            final ThumbnailThumbFull2 item = (ThumbnailThumbFull2) items.get(position);
            final ThumbnailThumbFull2 item2 = (ThumbnailThumbFull2) displayItems.get(position);
            ratio = item.getTemplate_w_h_ratio();
            // The thumbnail is requested only for templates that carry a ratio; bg_card shows
            // until it arrives.
            if (ratio != null) {
                String thumb = item.getPost_thumb() != null ? item.getPost_thumb() : "";
                RequestCreator request = Picasso.get().load(thumb);
                request.placeholder(R.drawable.bg_card);
                request.into(viewHolder.image, null);
            }
            // A result of 1 from favoriteDao for this post id picks the filled icon; any other
            // value picks the outline one.
            if (database.favoriteDao().exists(item.getPost_id()) == 1) {
                viewHolder.favourite.setImageResource(R.drawable.ic_like_fill);
            } else {
                viewHolder.favourite.setImageResource(R.drawable.ic_favorite);
            }
            if (item2.getPremium() != 0) {
                viewHolder.premiumBadge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.premiumBadge.setVisibility(View.GONE);
            }
            viewHolder.itemView.setOnTouchListener(new PostTouchListener(this, viewHolder, position));
            viewHolder.favourite.setOnClickListener(new LikeClickListener(this, item, viewHolder));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // One holder class serves all three layouts; view type 0 gets the progress layout.
        if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_adapter_list, parent, false);

        } else if (viewType == 2) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_view, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_view, parent, false);
        }
        return new ThumbnailViewHolder(v);
    }

    /**
     * Clears loading and removes the last entry only if it is non-null, which the placeholder from
     * showLoading always is: with 10 posters plus the footer, index 10 is removed and announced.
     * On an empty list only the flag changes.
     */
    public void hideLoading() {
        loading = false;
        int position = items.size() - 1;
        if (position >= 0) {
            if (items.get(position) != null) {
                items.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    // 0 = loading footer, 1 = template, 2 = native ad
    @Override
    public int getItemViewType(int position) {
        // While loading, the last position is the footer whatever it holds; at every other
        // position a String is an ad slot and anything else a template.
        if (loading) {
            if (position == items.size() - 1) {
                return 0;
            }
            if (items.get(position) instanceof String) {
                return 2;
            } else {
                return 1;
            }
        } else {
            if (items.get(position) instanceof String) {
                return 2;
            } else {
                return 1;
            }
        }
    }

    /**
     * Call hideLoading first: while loading is set, whatever entry ends up last is typed as the
     * footer.
     */
    public void addItems(List<Object> list) {
        items.addAll(list);
        // The range starts at the old size: 20 entries plus 10 new ones announce positions 20 to
        // 29.
        notifyItemRangeInserted(items.size() - list.size(), list.size());
    }

    public void showLoading() {
        loading = true;
        // An empty template object is the placeholder; being non-null, it is what hideLoading
        // removes.
        items.add(new ThumbnailThumbFull2());
        notifyItemInserted(items.size() - 1);
    }

    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public GifImageView premiumBadge;
        public ImageView favourite;

        public final ImageView image;
        public FrameLayout adContainer;

        /**
         * Looks up the views of all three layouts; an id missing from the inflated layout leaves
         * that field null, so each bind branch touches only its own views.
         */
        public ThumbnailViewHolder(View view) {
            super(view);

            premiumBadge = view.findViewById(R.id.ivPremium);
            image = view.findViewById(R.id.iv_image);

            adContainer = view.findViewById(R.id.frame_ad_native);
            ProgressBar progressBar = view.findViewById(R.id.progress);
            favourite = view.findViewById(R.id.favourite);
        }
    }
}
