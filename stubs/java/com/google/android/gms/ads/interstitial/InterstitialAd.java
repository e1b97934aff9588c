// Stand-in for the mobile ads service's interstitial ad (not served): a load answers no fill
// unless a test's own call set AdsRuntime.fill.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import app.mobile.ads.internal.AdsRuntime;
import app.mobile.ads.internal.FullScreenAd;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdsRuntime.answer(() -> callback.onAdLoaded(new InterstitialAd()), () -> callback.onAdFailedToLoad(AdsRuntime.noFill()));
    }
}
