/*
 * Handles the full-screen lifecycle of an interstitial shown from MyCreation. When the ad is
 * dismissed, it asks the stored AdAdmob_ads to load a new ad for the same activity. On both
 * dismissal and show failure, it sets the shared static firstInterstitialAd to null.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.sollaren.graduationphotoeditor.activity.MyCreation;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;

// Reloads the interstitial ad for MyCreation after it is dismissed and clears the shown one
public class AdDismissCallback extends FullScreenContentCallback {
    public final MyCreation creation;
    public final AdAdmob_ads admobAds;

    public AdDismissCallback(MyCreation creation, AdAdmob_ads admobAds) {
        this.creation = creation;
        this.admobAds = admobAds;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("ContentValues", "Ad dismissed fullscreen content.");
        this.admobAds.loadInterstitialAd(creation);
        AdAdmob_ads.firstInterstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("ContentValues", "Ad failed to show fullscreen content.");
        // A failed show only clears the field; unlike dismissal, it does not start a reload.
        AdAdmob_ads.firstInterstitialAd = null;
    }
}
