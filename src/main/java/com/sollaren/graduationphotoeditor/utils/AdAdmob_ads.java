/*
 * Shows Google Mobile Ads in the app. The constructor starts the SDK, one method puts a banner in
 * a container and shows or hides the container from load callbacks, and two methods load
 * interstitial ads into static fields. Each interstitial field holds the last ad that loaded, or
 * null after a failed load, until a later load replaces it.
 */
package com.sollaren.graduationphotoeditor.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdAdmob_ads extends AppCompatActivity {
    /**
     * Shared across all instances; null until the matching load succeeds, and reset to null when a
     * later load fails.
     */
    public static InterstitialAd firstInterstitialAd, secondInterstitialAd;
    public AdAdmob_ads(Activity activity) {
        // The completion listener is empty, so no code here waits for initialization to finish
        // before requesting ads.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    public void loadBannerAd(final RelativeLayout bannerContainer, Activity activity){
        // A new AdView is built on every call, so calling this twice adds a second banner to the
        // same container.
        final AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
        bannerContainer.addView(adView);
        // The container's visibility follows the last event: a failed load or an opened ad hides
        // it, and a successful load shows it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // The destroyed view stays a child of the container; hiding the container keeps it
                // from taking space.
                adView.destroy();
                bannerContainer.setVisibility(View.GONE);
                Log.e("ddddd2", "dddd" + loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded() {
                // This is the only callback that makes the container visible again after
                // onAdFailedToLoad() or onAdOpened() hid it.
                bannerContainer.setVisibility(View.VISIBLE);
                Log.e("ddddd", "dddd");
            }

            @Override
            public void onAdOpened() {
                bannerContainer.setVisibility(View.GONE);
                Log.e("ddddd1", "dddd");
            }
        });
    }

    public void loadInterstitialAd(Activity activity){
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // The load is asynchronous; firstInterstitialAd keeps its previous value until one of
        // these callbacks runs.
        InterstitialAd.load(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                firstInterstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                firstInterstitialAd = interstitialAd;
            }
        });
    }

    public void loadSecondInterstitialAd(Activity activity) {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        // Follows the same pattern as loadInterstitialAd but writes only secondInterstitialAd, so
        // the two ads load and fail independently.
        InterstitialAd.load(activity, "YOUR_SECOND_INTERSTITIAL_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                secondInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                secondInterstitialAd = null;
            }
        });
    }

}
