/*
 * Shows the shared second interstitial over MainActivity when one is held, then attaches
 * FullscreenAdCallback for its later full-screen events. When no ad is held, or show throws,
 * AdShowRunnable is posted on the UI thread to load one. On the throw path the static reference is
 * cleared first.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sollaren.graduationphotoeditor.activity.MainActivity;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;

import java.util.Objects;

/**
 * Shows MainActivity's second interstitial ad if one is held.
 */
public final class InterstitialAdRunnable2 implements Runnable {
    public final MainActivity activity;
    public final AdAdmob_ads adAdmob;

    public InterstitialAdRunnable2(MainActivity activity, AdAdmob_ads adAdmob) {
        this.activity = activity;
        this.adAdmob = adAdmob;
    }

    @Override
    public void run() {
        MainActivity mainActivity = activity;
        AdAdmob_ads ad = adAdmob;
        Objects.requireNonNull(mainActivity);
        InterstitialAd interstitialAd = AdAdmob_ads.secondInterstitialAd;
        Runnable fallbackRunnable;
        if (interstitialAd != null) {
            try {
                interstitialAd.show(mainActivity);
                // The callback is attached through the static field after show returns, not
                // through the local copy.
                AdAdmob_ads.secondInterstitialAd.setFullScreenContentCallback(new FullscreenAdCallback(mainActivity, ad));
                return;
            } catch (Exception e) {
                Log.e("BaseActivity", "Error showing interstitial ad: " + e.getMessage());
                // Clearing the field lets AdShowRunnable's null check pass, so it loads a new ad.
                AdAdmob_ads.secondInterstitialAd = null;
                fallbackRunnable = new AdShowRunnable(mainActivity, ad);
            }
        } else {
            fallbackRunnable = new AdShowRunnable(mainActivity, ad);
        }
        mainActivity.runOnUiThread(fallbackRunnable);
    }
}
