// Stand-in for the mobile ads service's app-open ad and its load callback (not served): a load
// answers no fill unless a test's own call set AdsRuntime.fill.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import app.mobile.ads.internal.AdsRuntime;
import app.mobile.ads.internal.FullScreenAd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd extends FullScreenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback callback) {
        AdsRuntime.answer(() -> callback.onAdLoaded(new AppOpenAd()), () -> callback.onAdFailedToLoad(AdsRuntime.noFill()));
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
