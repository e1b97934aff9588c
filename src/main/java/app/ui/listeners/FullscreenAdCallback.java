/*
 * Full-screen content callback for an ad shown from MainActivity. It clears the static
 * AdAdmob_ads.secondInterstitialAd both when the ad is dismissed and when it fails to show.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.sollaren.graduationphotoeditor.activity.MainActivity;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;

public class FullscreenAdCallback extends FullScreenContentCallback {
    public final AdAdmob_ads adAdmob;
    public final MainActivity activity;

    public FullscreenAdCallback(MainActivity activity, AdAdmob_ads adAdmob) {
        this.activity = activity;
        this.adAdmob = adAdmob;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("BaseActivity", "Ad dismissed fullscreen content.");
        AdAdmob_ads.secondInterstitialAd = null;
        // Only a dismissal goes on to post an AdShowRunnable to the UI thread, built with the same
        // activity and AdAdmob_ads instance.
        activity.runOnUiThread(new AdShowRunnable(activity, adAdmob));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("BaseActivity", "Ad failed to show fullscreen content.");
        AdAdmob_ads.secondInterstitialAd = null;
    }
}
