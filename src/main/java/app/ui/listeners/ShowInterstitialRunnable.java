package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sollaren.graduationphotoeditor.activity.BackgrounImageActivity;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;

import java.util.Objects;

// Shows the second interstitial ad if it is loaded, otherwise falls back to loading it
public final class ShowInterstitialRunnable implements Runnable {
    public final BackgrounImageActivity activity;
    public final AdAdmob_ads ads;

    public ShowInterstitialRunnable(BackgrounImageActivity activity, AdAdmob_ads ads) {
        this.activity = activity;
        this.ads = ads;
    }

    @Override
    public final void run() {
        BackgrounImageActivity activity = this.activity;
        AdAdmob_ads ads = this.ads;
        Objects.requireNonNull(activity);
        InterstitialAd interstitialAd = AdAdmob_ads.secondInterstitialAd;
        if (interstitialAd != null) {
            try {
                // The callback is attached only after show runs; any exception clears the static ad
                // and falls through to the load fallback.
                interstitialAd.show(activity);
                AdAdmob_ads.secondInterstitialAd.setFullScreenContentCallback(new AdFullScreenCallback(activity, ads));
                // Returning skips the fallback once the ad was handled.
                return;
            } catch (Exception e) {
                Log.e("BackgrounImageActivity", "Error showing interstitial ad: " + e.getMessage());
                AdAdmob_ads.secondInterstitialAd = null;
            }
        }
        // Reached when no ad is held or showing failed; the fallback runs on the UI thread.
        activity.runOnUiThread(new ShowAdFallbackRunnable(activity, ads));
    }
}
