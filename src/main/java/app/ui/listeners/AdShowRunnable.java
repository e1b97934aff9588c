/*
 * Loads the second interstitial through AdAdmob_ads only when the shared static
 * secondInterstitialAd is null, so an ad already held is never replaced. InterstitialAdRunnable2
 * posts this on the UI thread when it finds no ad or fails to show one.
 */
package app.ui.listeners;

import com.sollaren.graduationphotoeditor.activity.MainActivity;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;

import java.util.Objects;

/**
 * Loads a new interstitial ad if none is cached.
 */
public final class AdShowRunnable implements Runnable {
    public final MainActivity activity;
    public final AdAdmob_ads adAdmob;

    public AdShowRunnable(MainActivity activity, AdAdmob_ads adAdmob) {
        this.activity = activity;
        this.adAdmob = adAdmob;
    }

    @Override
    public void run() {
        MainActivity mainActivity = activity;
        AdAdmob_ads ad = adAdmob;
        // Fails fast with NullPointerException if no activity was given.
        Objects.requireNonNull(mainActivity);
        if (AdAdmob_ads.secondInterstitialAd == null) {
            ad.loadSecondInterstitialAd(mainActivity);
        }
    }
}
