/*
 * Shows a preloaded interstitial ad if one is waiting, then shares the saved image and closes the
 * progress dialog. It reads the shared static ad slot in AdAdmob_ads. After the ad closes or fails
 * to show, the slot is cleared and a new load starts, so each ad is shown at most once. Without an
 * ad, sharing happens at once, and views are touched, so this runs on the main thread.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;

public class InterstitialAdRunnable implements Runnable {
    private final ThumbnailActivity activity;
    private final ProgressDialog dialog;
    private final AdAdmob_ads adHelper;

    public InterstitialAdRunnable(ThumbnailActivity activity, ProgressDialog dialog, AdAdmob_ads adHelper) {
        this.activity = activity;
        this.dialog = dialog;
        this.adHelper = adHelper;
    }

    @Override
    public void run() {
        InterstitialAd interstitialAd = AdAdmob_ads.firstInterstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            // The callback is attached right after show, on the same static slot, and both
            // outcomes end the same way.
            AdAdmob_ads.firstInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("ThumbnailActivity", "Ad dismissed fullscreen content.");
                    activity.shareImage();
                    dialog.dismiss();
                    AdAdmob_ads.firstInterstitialAd = null;
                    adHelper.loadInterstitialAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.e("ThumbnailActivity", "Ad failed to show fullscreen content.");
                    activity.shareImage();
                    dialog.dismiss();
                    AdAdmob_ads.firstInterstitialAd = null;
                    adHelper.loadInterstitialAd(activity);
                }
            });
        } else {
            // The slot is already null here, so only a reload is requested.
            activity.shareImage();
            dialog.dismiss();
            adHelper.loadInterstitialAd(activity);
        }
    }
}
