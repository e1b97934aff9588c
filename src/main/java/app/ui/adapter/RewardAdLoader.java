/*
 * Callback for the ads model fetched by MyApplication.loadAdsModel; it starts loading a rewarded
 * ad for a favourite only when the model's is_ad_enabled value is 0. It reaches the
 * FavouriteAdapter through three owner links from the DialogCoordinator. It builds a
 * PremiumAdListener from the coordinator, progress dialog and favourite, and passes it to
 * RewardedAd.load wrapped in a ThumbnailAdCallback. That callback forwards a loaded ad and reports
 * a failed load as closed.
 */
package app.ui.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;
import com.sollaren.tribephotoeditor.test.R;

import app.favorites.model.FavoriteItem;

import java.util.Objects;

public final class RewardAdLoader implements MyApplication.AdsModelCallback {
    public final TemplateTouchListener.DialogCoordinator owner;
    public final ProgressBar progressBar;
    public final ProgressDialog progressDialog;
    public final FavoriteItem favorite;

    @Override // com.sollaren.graduationphotoeditor.MyApplication.AdsModelCallback
    public final void onAdsModelReady(AdsModel adsModel) {
        TemplateTouchListener.DialogCoordinator owner = this.owner;
        ProgressBar progressBar = this.progressBar;
        ProgressDialog progressDialog = this.progressDialog;
        FavoriteItem favorite = this.favorite;
        Objects.requireNonNull(owner);
        // A null model, or any is_ad_enabled value other than 0, only shows a toast; no ad is
        // requested and the progress bar is left as it was.
        if (adsModel == null || adsModel.getIs_ad_enabled() != 0) {
            Toast.makeText(owner.owner.owner.activity, "Please wait.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The bar shows while the ad loads.
        progressBar.setVisibility(View.VISIBLE);
        Objects.requireNonNull(owner.owner.owner);
        FavouriteAdapter adapter = owner.owner.owner;
        PremiumAdListener listener = new PremiumAdListener(owner, progressDialog, favorite);
        Objects.requireNonNull(adapter);
        AdRequest adRequest = new AdRequest.Builder().build();
        Activity activity = adapter.activity;
        // The ad unit id comes from the rev_ad string resource of the adapter's activity.
        RewardedAd.load(activity, activity.getString(R.string.rev_ad), adRequest, new ThumbnailAdCallback(adapter, listener));
    }

    public RewardAdLoader(TemplateTouchListener.DialogCoordinator owner, ProgressBar progressBar, ProgressDialog progressDialog, FavoriteItem favorite) {
        this.owner = owner;
        this.progressBar = progressBar;
        this.progressDialog = progressDialog;
        this.favorite = favorite;
    }
}
