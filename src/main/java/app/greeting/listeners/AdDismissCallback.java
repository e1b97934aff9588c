/*
 * Reacts to the end of a full-screen ad shown over GreetingCardActivity. Both the failure path and
 * the dismiss path clear the shared static AdAdmob_ads.secondInterstitialAd, so any later null
 * check finds no ad held. Only a dismissal goes on to run ShowAdRunnable, built with the same
 * activity and ads helper.
 */
package app.greeting.listeners;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.sollaren.graduationphotoeditor.greeting.GreetingCardActivity;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;

public class AdDismissCallback extends FullScreenContentCallback {
    public final GreetingCardActivity activity;
    public final AdAdmob_ads ads;
    public AdDismissCallback(GreetingCardActivity activity, AdAdmob_ads ads) {
        this.activity = activity;
        this.ads = ads;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.e("BaseActivity", "Ad failed to show fullscreen content.");
        AdAdmob_ads.secondInterstitialAd = null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        Log.d("BaseActivity", "Ad dismissed fullscreen content.");
        AdAdmob_ads.secondInterstitialAd = null;
        // runOnUiThread makes the runnable run on the main thread, whichever thread delivers this
        // callback.
        activity.runOnUiThread(new ShowAdRunnable(activity, ads));
    }
}
