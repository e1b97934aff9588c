/*
 * Lists templates in a RecyclerView, with native ad rows and a loading row mixed into the same
 * list. items and displayedItems start as the caller's own list, so both read the same entries.
 * Binding a template row loads its thumbnail with Picasso, marks it as a favourite from the Room
 * database, shows a premium badge, and attaches touch and favourite listeners that receive this
 * adapter. The adapter also holds the progress dialog and the premium dialog that the ad and
 * dialog listeners close. When built, it starts loading the ads model and an interstitial.
 */
package app.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;
import com.sollaren.graduationphotoeditor.room.AppDatabase;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.tribephotoeditor.test.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Rows come in three kinds, chosen by getItemViewType: 1 for a template, 2 for a String entry that hosts a
 * native ad, and 0 for the trailing loading row while loadingMore is set.
 */
public class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Overwritten each time a template row is bound, so it holds the ratio of the row bound last.
     */
    public String templateRatio;
    public Activity activity;
    /**
     * The caller's list is kept as is, so changes made to it elsewhere show here but still need a
     * notify call.
     */
    public final ArrayList<Object> items;
    /**
     * Binding reads the premium flag and the touch target from this list at the same position as
     * items.
     */
    public ArrayList<Object> displayedItems;
    public AppDatabase database;
    /**
     * While true, the last position is drawn as the loading row, whatever entry it holds.
     */
    public boolean loadingMore = false;
    public AdsModel adsModel;
    /**
     * Created once, cannot be cancelled, and is closed by the ad callbacks through
     * dismissProgress.
     */
    public final ProgressDialog progressDialog;
    /**
     * Replaced on each premium tap; the close and no listeners dismiss whatever this holds when
     * they run.
     */
    public Dialog premiumDialog;

    public TemplateAdapter(int type, ArrayList<Object> posters, Activity activity) {
        this.items = posters;
        this.activity = activity;
        displayedItems = posters;
        database = AppDatabase.getInstance(activity);
        PreferenceManager.getDefaultSharedPreferences(activity);
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getResources().getString(R.string.plzwait));
        progressDialog.setCancelable(false);

        // AdsModelListener receives this adapter, and binding checks the returned model for null
        // before reading ad settings.
        adsModel = MyApplication.loadAdsModel(activity, new AdsModelListener(this));
        AdAdmob_ads ads = new AdAdmob_ads(activity);
        // The interstitial slot is static, so it is loaded only while empty, not again for each
        // new adapter.
        if (AdAdmob_ads.secondInterstitialAd == null) {
            ads.loadSecondInterstitialAd(activity);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_adapter_list, parent, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_view, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_view, parent, false);

        }
        // All three layouts use one holder class, and views absent from a layout leave that holder
        // field null.
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // The type is recomputed from loadingMore as it is now, not read from the holder.
        int holderType = getItemViewType(position);

        if (holderType == 2) {
            // Only an is_ad_enabled value of 0 starts a native ad load; any other value, or no
            // model, only logs.
            if (adsModel != null && adsModel.getIs_ad_enabled() == 0) {

                String adUnitId = adsModel.getAdmob_native();

                // Builds a native ad loader for this holder and starts loading
                AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, adUnitId);
                // The listener gets this holder, so the ad fills the holder that asked for it; a
                // new request starts on every bind.
                NativeAdLoadedListener adLoadedListener = new NativeAdLoadedListener(this, itemViewHolder);
                loaderBuilder.forNativeAd(adLoadedListener);
                VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
                // Video in the native ad starts with sound on.
                videoOptionsBuilder.setStartMuted(false);
                VideoOptions videoOptions = videoOptionsBuilder.build();
                loaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                AdLoader adLoader = loaderBuilder.build();
                adLoader.loadAd(new AdRequest.Builder().build());

            } else {
                Log.i("Ads", "Ads not enabled");
            }

        } else if (holderType == 1) {
            // Both lists are read at the same position, so they must stay the same length and
            // order.
            ThumbnailThumbFull item = (ThumbnailThumbFull) items.get(position);
            ThumbnailThumbFull thumbnailFull = (ThumbnailThumbFull) displayedItems.get(position);

            String ratio = item.getTemplate_w_h_ratio();
            this.templateRatio = ratio;
            // The thumbnail is requested only when the row has a ratio; a null thumb path becomes
            // an empty string.
            if (ratio != null) {
                String path = item.getPost_thumb() != null ? item.getPost_thumb() : "";
                RequestCreator base = Picasso.get().load(path);
                base.placeholder(R.drawable.bg_card);
                base.into(itemViewHolder.image, null);
            }

            // A result of 1 means the post id is a favourite; any other value shows the empty
            // heart.
            if (this.database.favoriteDao().exists(item.getPost_id()) == 1) {
                itemViewHolder.favouriteButton.setImageResource(R.drawable.ic_like_fill);
            } else {
                itemViewHolder.favouriteButton.setImageResource(R.drawable.ic_favorite);
            }

            // Any non-zero premium value shows the badge, not only 1.
            if (thumbnailFull.getPremium() != 0) {
                itemViewHolder.premiumBadge.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.premiumBadge.setVisibility(View.GONE);
            }
            // New listeners are set on each bind and replace those of the row this holder showed
            // before.
            itemViewHolder.itemView.setOnTouchListener(new TemplateTouchListener2(TemplateAdapter.this, itemViewHolder, position, thumbnailFull));
            itemViewHolder.favouriteButton.setOnClickListener(new FavoriteClickListener(this, item, itemViewHolder));
        } else {
            // The loading row only shows its spinner; nothing else is bound for it.
            itemViewHolder.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so a row's id changes when rows are inserted before it.
        return position;
    }

    @Override
    public int getItemCount() {
        // The loading row is a real entry in items, so it is counted here with no extra slot.
        return (null != items ? items.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = null;
        // Example: with 5 entries and loadingMore set, position 4 is type 0 whatever it holds, and
        // positions 0 to 3 are 2 for a String and 1 otherwise.
        if (loadingMore) {
            if (position == items.size() - 1) {
                return 0;
            } else {
                item = items.get(position);
                if (item instanceof String) {
                    return 2;
                } else {
                    return 1;
                }
            }
        } else {
            item = items.get(position);
            if (item instanceof String) {
                return 2;
            } else {
                return 1;
            }
        }
    }

    /**
     * Call removeLoadingItem first; otherwise the placeholder stays mid-list and the last new
     * entry is drawn as the loading row.
     */
    public void addItems(List<Object> list) {
        items.addAll(list);
        notifyItemsAdded(list.size(), false);
    }

    /**
     * Announces the last count items of the list as inserted. The payload is not used.
     */
    public void notifyItemsAdded(int count, Object payload) {
        // Example: after adding 3 to reach 10 entries, the range starts at 7 with a count of 3.
        notifyItemRangeInserted(items.size() - count, count);
    }

    /**
     * The placeholder is an empty ThumbnailThumbFull; it is treated as the loading row only
     * because it is last while loadingMore is true.
     */
    public void addLoadingItem() {
        loadingMore = true;
        items.add(new ThumbnailThumbFull());
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Clears the flag even when the list is empty. Example: with 8 entries, the entry at 7 is
     * removed and position 7 is announced, unless that entry is null.
     */
    public void removeLoadingItem() {
        loadingMore = false;
        int s = items.size();
        if (s > 0) {
            s = s - 1;
            if (items.get(s) != null) {
                items.remove(s);
                notifyItemRemoved(s);
            }
        }

    }

    /**
     * The isShowing check makes calls after the first do nothing, so several ad callbacks can each
     * call this.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Holds the views for all three layouts; each field stays null in a layout that lacks that id.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public GifImageView premiumBadge;
        public final ImageView image;
        public ImageView favouriteButton;
        public FrameLayout adContainer;
        public ProgressBar progressBar;

        public ItemViewHolder(View view) {
            super(view);
            this.premiumBadge = (GifImageView) view.findViewById(R.id.ivPremium);
            this.image = (ImageView) view.findViewById(R.id.iv_image);
            this.adContainer = (FrameLayout) view.findViewById(R.id.frame_ad_native);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progress);
            this.favouriteButton = (ImageView) view.findViewById(R.id.favourite);
        }
    }

    /**
     * Receives a rewarded ad load result; TemplateAdLoadCallback reports a failed load as
     * onAdClosed.
     */
    public interface AdCallback {
        void onAdLoaded(RewardedAd rewardedAd);

        void onAdClosed();
    }

}
