/*
 * Adapts a rewarded-ad load result to a TemplateAdapter.AdCallback. A loaded ad goes to
 * onAdLoaded, and a failed load is reported through onAdClosed, so the listener treats it like a
 * closed ad.
 */
package app.ui.adapter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class ThumbnailAdCallback extends RewardedAdLoadCallback {
    public final TemplateAdapter.AdCallback listener;

    public ThumbnailAdCallback(FavouriteAdapter favouriteAdapter, TemplateAdapter.AdCallback adCallback) {
        this.listener = adCallback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.listener.onAdClosed();
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        this.listener.onAdLoaded(rewardedAd);
    }
}
