/*
 * Forwards a rewarded ad load result to the given AdCallback and then dismisses the adapter's
 * progress dialog in both outcomes. A loaded ad is passed on through onAdLoaded. A failed load is
 * reported as onAdClosed, and the error is dropped.
 */
package app.ui.adapter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

class TemplateAdLoadCallback extends RewardedAdLoadCallback {
    private final TemplateAdapter adapter;
    private final TemplateAdapter.AdCallback listener;

    TemplateAdLoadCallback(TemplateAdapter adapter, TemplateAdapter.AdCallback listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        listener.onAdLoaded(rewardedAd);
        adapter.dismissProgress();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        listener.onAdClosed();
        adapter.dismissProgress();
    }
}
