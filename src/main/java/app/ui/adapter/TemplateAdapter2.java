/*
 * Lists template thumbnails in a RecyclerView and hosts the premium-unlock flow for them. Each
 * bind picks one of two image views by ratio and loads the thumbnail through ThumbnailImageLoader.
 * It then shows the use count, the premium badge and the favourite state from the local database,
 * and attaches touch, download and favourite listeners holding this adapter. showRewardAd loads a
 * rewarded ad and reports through a TemplateAdapter.AdCallback. The ad listeners read activity,
 * premiumDialog and dismissProgress from here, so these fields are the state shared across the ad
 * flow.
 */
package app.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AppUtils;
import app.editor.ThumbnailImageLoader;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;
import com.sollaren.graduationphotoeditor.room.AppDatabase;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

public class TemplateAdapter2 extends RecyclerView.Adapter {


    /**
     * Only consulted when isPagerLayout is false; see onCreateViewHolder.
     */
    public final boolean isHomeLayout;
    /**
     * One non-cancelable "please wait" dialog, built in the constructor and reused for every ad
     * load; dismissProgress hides it.
     */
    public final ProgressDialog progressDialog;
    public final boolean isPagerLayout;
    public ArrayList<ThumbnailThumbFull> thumbnails;
    public String ratio;
    public Activity activity;
    public final AppDatabase database;
    /**
     * The ad listeners read this to close the premium prompt. It is not assigned in this class, so
     * whoever opens the prompt must store it here before an ad result arrives.
     */
    public Dialog premiumDialog;








    @Override
    public int getItemCount() {
        return thumbnails.size();
    }

    /**
     * A single view type; the cell layout comes from the layout flags instead.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    public class TemplateHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView favouriteButton;
        public LinearLayout downloadButton;
        public GifImageView premiumBadge;
        public ImageView primaryImage;
        public ImageView secondaryImage;
        public ProgressBar progressBar;
        public TextView countText;

        public TemplateHolder(View view) {
            super(view);

            view.setOnClickListener(this);
            primaryImage = (ImageView) view.findViewById(R.id.iv_image);
            secondaryImage = (ImageView) view.findViewById(R.id.iv_image1);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
            countText = (TextView) view.findViewById(R.id.downloadTextCount);
            favouriteButton = (ImageView) view.findViewById(R.id.favourite);
            premiumBadge = (GifImageView) view.findViewById(R.id.ivPremium);
            downloadButton = (LinearLayout) view.findViewById(R.id.direct_download);
        }


        /**
         * Only logs the tapped post id. getAdapterPosition() gives the current index, not the one
         * used at bind time.
         */
        public void onClick(View view) {
            Log.d("backgroundImages", "==" + TemplateAdapter2.this.thumbnails.get(getAdapterPosition()).getPost_id());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TemplateHolder templateHolder = (TemplateHolder) holder;
        ImageView primaryImage = templateHolder.primaryImage;
        ImageView secondaryImage = templateHolder.secondaryImage;
        ProgressBar progressBar = templateHolder.progressBar;

        // Every thumbnail load in this adapter uses high priority.
        Priority priority = Priority.HIGH;

        // Exactly one image view is shown per cell. "720:1280", compared ignoring case, uses
        // secondaryImage; any other ratio, or null, uses primaryImage. Both share the cell's
        // progress bar.
        if (this.ratio != null) {
            if (this.ratio.equalsIgnoreCase("720:1280")) {
                secondaryImage.setVisibility(View.VISIBLE);
                primaryImage.setVisibility(View.GONE);
                ThumbnailImageLoader imageLoader = new ThumbnailImageLoader(secondaryImage,progressBar);
                imageLoader.load(this.thumbnails.get(position)
                        .getPost_thumb(),
                        new RequestOptions().priority(priority));
            } else {
                secondaryImage.setVisibility(View.GONE);
                primaryImage.setVisibility(View.VISIBLE);
                ThumbnailImageLoader imageLoader = new ThumbnailImageLoader(primaryImage,progressBar);
                imageLoader.load(this.thumbnails.get(position)
                        .getPost_thumb(),
                        new RequestOptions().priority(priority));

            }
        } else {
            secondaryImage.setVisibility(View.GONE);
            primaryImage.setVisibility(View.VISIBLE);
            ThumbnailImageLoader imageLoader = new ThumbnailImageLoader(primaryImage,progressBar);
            imageLoader.load(this.thumbnails.get(position)
                    .getPost_thumb(),
                    new RequestOptions().priority(priority));

        }




        ThumbnailThumbFull thumbnail = this.thumbnails.get(position);

        // The empty-string concatenation turns formatCount's result into text for setText.
        templateHolder.countText.setText("" + AppUtils.formatCount(thumbnail.getCreated()));


        // Any nonzero premium value shows the badge, not just 1.
        if (thumbnail.getPremium() != 0) {
            templateHolder.premiumBadge.setVisibility(View.VISIBLE);
        } else {
            templateHolder.premiumBadge.setVisibility(View.GONE);
        }


        // Both branches set the icon, so a recycled cell never keeps another item's favourite
        // state. This costs one DAO query per bind.
        if (this.database.favoriteDao().exists(thumbnail.getPost_id()) == 1) {
            templateHolder.favouriteButton.setImageResource(R.drawable.ic_like_fill);
        } else {
            templateHolder.favouriteButton.setImageResource(R.drawable.ic_favorite);
        }

        // The touch and favourite listeners capture the bind-time position; the download listener
        // only gets the holder.
        templateHolder.itemView.setOnTouchListener(new ImageTouchListener(this, templateHolder, position, thumbnail));
        templateHolder.downloadButton.setOnClickListener(new PremiumClickListener2(this, templateHolder));
        templateHolder.favouriteButton.setOnClickListener(new FavoriteClickListener2(this, position, templateHolder));
    }

    @Override
    public TemplateHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        {


            // isPagerLayout takes precedence over isHomeLayout; with neither set, the vertical
            // layout is used.
            if (this.isPagerLayout) {
                return new TemplateAdapter2.TemplateHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_pager, parent, false));
            } else if (isHomeLayout) {
                return new TemplateAdapter2.TemplateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_adapter_home, parent, false));
            } else {
                return new TemplateAdapter2.TemplateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vertical, parent, false));
            }
        }

    }

    /**
     * Loads a rewarded ad with the unit id from the rev_ad string resource. A loaded ad goes to
     * callback.onAdLoaded and a failure to callback.onAdClosed. In both cases the progress dialog
     * is hidden after the callback returns.
     */
    public final void showRewardAd(final TemplateAdapter.AdCallback callback) {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        RewardedAd.load(activity, activity.getString(R.string.rev_ad), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                callback.onAdLoaded(rewardedAd);
                // Runs after the callback, so the callback still sees the dialog showing. Hiding
                // twice is harmless because dismissProgress checks isShowing first.
                TemplateAdapter2.this.dismissProgress();

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                callback.onAdClosed();
                TemplateAdapter2.this.dismissProgress();
                       }
        });
    }

    /**
     * The isShowing check lets the load callback, FullScreenAdListener and AdLoadListener2 all
     * call this in any order; the calls after the first do nothing.
     */
    public void dismissProgress()  {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }





    public TemplateAdapter2(Activity activity, boolean isHomeLayout, boolean isPagerLayout, ArrayList<ThumbnailThumbFull> thumbnails, String ratio) {
        this.isHomeLayout = isHomeLayout;
        this.thumbnails = thumbnails;
        this.isPagerLayout = isPagerLayout;
        this.activity = activity;
        this.ratio = ratio;
        // The database handle is fetched once per adapter and used for the favourite lookup on
        // every bind.
        this.database = AppDatabase.getInstance(activity);


        // setCancelable(false) keeps back presses and outside taps from closing it, so it stays
        // until dismissProgress runs.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getResources().getString(R.string.plzwait));
        progressDialog.setCancelable(false);


    }


}
