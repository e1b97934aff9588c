/*
 * Loads the second interstitial ad through the ads helper, but only when the shared static slot is
 * empty, so an ad already loaded is kept and not replaced.
 */
package app.greeting.listeners;

import com.sollaren.graduationphotoeditor.greeting.GreetingCardActivity;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;

public final class ShowAdRunnable implements Runnable {
    public final GreetingCardActivity activity;
    public final AdAdmob_ads ads;

    public ShowAdRunnable(GreetingCardActivity activity, AdAdmob_ads ads) {
        this.activity = activity;
        this.ads = ads;
    }

    @Override
    public final void run() {
        if (AdAdmob_ads.secondInterstitialAd == null) {
            this.ads.loadSecondInterstitialAd(this.activity);
        }
    }
}
