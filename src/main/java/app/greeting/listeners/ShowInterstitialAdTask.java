/*
 * Shows the preloaded interstitial held in the shared static slot and then resumes the activity's
 * flow. Whether the ad is dismissed, fails to show or was never loaded, the task calls
 * continueAfterAd, dismisses the progress dialog and starts loading the next interstitial, so the
 * flow always goes on. After a shown ad ends, the slot is emptied because an interstitial is used
 * only once.
 */
package app.greeting.listeners;

import android.app.ProgressDialog;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;

public class ShowInterstitialAdTask implements Runnable {
    public final ThumbnailActivity2 activity;
    public final ProgressDialog progressDialog;
    public final AdAdmob_ads adsHelper;

    public ShowInterstitialAdTask(ThumbnailActivity2 activity,
                                   ProgressDialog progressDialog,
                                   AdAdmob_ads adsHelper) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.adsHelper = adsHelper;
    }

    @Override
    public void run() {
        if (AdAdmob_ads.firstInterstitialAd != null) {
            AdAdmob_ads.firstInterstitialAd.show(activity);
            AdAdmob_ads.firstInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d("ThumbnailActivity2", "Ad dismissed fullscreen content.");
                    activity.continueAfterAd();
                    progressDialog.dismiss();
                    // Emptied before reloading so that a later run does not show an ad that was
                    // already used.
                    AdAdmob_ads.firstInterstitialAd = null;
                    adsHelper.loadInterstitialAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.e("ThumbnailActivity2", "Ad failed to show fullscreen content.");
                    // As on dismissal, the flow continues.
                    activity.continueAfterAd();
                    progressDialog.dismiss();
                    AdAdmob_ads.firstInterstitialAd = null;
                    adsHelper.loadInterstitialAd(activity);
                }
            });
        } else {
            // With no ad ready, the flow continues at once instead of waiting for one.
            activity.continueAfterAd();
            progressDialog.dismiss();
            adsHelper.loadInterstitialAd(activity);
        }
    }
}
