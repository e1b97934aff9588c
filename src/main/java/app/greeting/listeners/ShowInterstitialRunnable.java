/*
 * Shows the loaded second interstitial ad over the card activity. When no ad is loaded, or showing
 * it throws, it schedules ShowAdRunnable on the UI thread to load a new one.
 */
package app.greeting.listeners;

import android.util.Log;

import app.text.StringConcat;

import com.sollaren.graduationphotoeditor.greeting.GreetingCardActivity;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;

public final class ShowInterstitialRunnable implements Runnable {
    public final GreetingCardActivity activity;
    public final AdAdmob_ads ads;

    public ShowInterstitialRunnable(GreetingCardActivity activity, AdAdmob_ads ads) {
        this.activity = activity;
        this.ads = ads;
    }

    @Override
    public final void run() {
        if (AdAdmob_ads.secondInterstitialAd != null) {
            try {
                AdAdmob_ads.secondInterstitialAd.show(this.activity);
                // The full-screen callback is attached after show is called; AdDismissCallback
                // gets the activity and the ads helper.
                AdAdmob_ads.secondInterstitialAd.setFullScreenContentCallback(new AdDismissCallback(this.activity, this.ads));
            } catch (Exception e) {
                Log.e("BaseActivity", StringConcat.newBuilder("Error showing interstitial ad: ").append(e.getMessage()).toString());
                // Clearing the slot lets ShowAdRunnable's null check pass, so a new ad is loaded.
                AdAdmob_ads.secondInterstitialAd = null;
                this.activity.runOnUiThread(new ShowAdRunnable(this.activity, this.ads));
            }
        } else {
            this.activity.runOnUiThread(new ShowAdRunnable(this.activity, this.ads));
        }
    }
}
