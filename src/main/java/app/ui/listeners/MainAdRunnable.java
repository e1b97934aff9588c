/*
 * Runnable that asks its AdAdmob_ads to load the second interstitial for MainActivity1, but only
 * while the static secondInterstitialAd is null. Repeated runs therefore start no load while an ad
 * is already held there.
 */
package app.ui.listeners;

import com.sollaren.graduationphotoeditor.activity.MainActivity1;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;

import java.util.Objects;

public final class MainAdRunnable implements Runnable {
    public final MainActivity1 activity;
    public final AdAdmob_ads adAdmob;

    public MainAdRunnable(MainActivity1 activity, AdAdmob_ads adAdmob) {
        this.activity = activity;
        this.adAdmob = adAdmob;
    }

    @Override
    public final void run() {
        MainActivity1 mainActivity = this.activity;
        AdAdmob_ads ads = this.adAdmob;
        Objects.requireNonNull(mainActivity);
        if (AdAdmob_ads.secondInterstitialAd == null) {
            ads.loadSecondInterstitialAd(mainActivity);
        }
    }
}
