// Stand-in for the mobile ads service's rewarded ad (not served): a load answers no fill, and a
// shown ad grants its reward, only when a test's own call set AdsRuntime.fill and .reward.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import app.mobile.ads.internal.AdsRuntime;
import app.mobile.ads.internal.FullScreenAd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        AdsRuntime.answer(() -> callback.onAdLoaded(new RewardedAd()), () -> callback.onAdFailedToLoad(AdsRuntime.noFill()));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (AdsRuntime.reward) {
            listener.onUserEarnedReward(new RewardItem());
        }
        show(activity);
    }
}
