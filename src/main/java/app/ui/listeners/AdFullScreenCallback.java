/*
 * Reacts to the end of a full-screen interstitial shown over BackgrounImageActivity. Both outcomes
 * log and clear the shared static AdAdmob_ads.secondInterstitialAd, so later null checks see no ad
 * held. Only a dismissal goes on to post ShowAdFallbackRunnable on the activity's UI thread; a
 * failure to show stops after clearing.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.sollaren.graduationphotoeditor.activity.BackgrounImageActivity;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;

/**
 * BackgrounImageActivity fullscreen ad callback.
 */
public class AdFullScreenCallback extends FullScreenContentCallback {
    public final BackgrounImageActivity activity;
    public final AdAdmob_ads adAdmob;

    public AdFullScreenCallback(BackgrounImageActivity activity, AdAdmob_ads adAdmob) {
        this.activity = activity;
        this.adAdmob = adAdmob;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("BackgrounImageActivity", "Ad dismissed fullscreen content.");
        // The field is cleared before the fallback is posted, so the fallback already finds no ad
        // held.
        AdAdmob_ads.secondInterstitialAd = null;
        BackgrounImageActivity backgroundActivity = activity;
        AdAdmob_ads ad = adAdmob;
        backgroundActivity.runOnUiThread(new ShowAdFallbackRunnable(backgroundActivity, ad));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("BackgrounImageActivity", "Ad failed to show fullscreen content.");
        AdAdmob_ads.secondInterstitialAd = null;
    }
}
