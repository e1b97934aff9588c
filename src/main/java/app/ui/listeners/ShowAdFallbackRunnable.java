/*
 * Fallback step that ShowInterstitialRunnable posts to the UI thread when the second interstitial
 * was not shown. It asks AdAdmob_ads to load a new ad only if the shared static
 * secondInterstitialAd is still null.
 */
package app.ui.listeners;

import com.sollaren.graduationphotoeditor.activity.BackgrounImageActivity;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;

import java.util.Objects;

// Attempts to load the second interstitial if not yet loaded
public final class ShowAdFallbackRunnable implements Runnable {
    public final BackgrounImageActivity activity;
    public final AdAdmob_ads ads;

    public ShowAdFallbackRunnable(BackgrounImageActivity activity, AdAdmob_ads ads) {
        this.activity = activity;
        this.ads = ads;
    }

    @Override
    public final void run() {
        BackgrounImageActivity activity = this.activity;
        AdAdmob_ads ads = this.ads;
        Objects.requireNonNull(activity);
        // If another load has already filled the field, no duplicate load is started.
        if (AdAdmob_ads.secondInterstitialAd == null) {
            ads.loadSecondInterstitialAd(activity);
        }
    }
}
