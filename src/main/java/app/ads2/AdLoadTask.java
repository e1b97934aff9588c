/*
 * Runnable that asks the ads helper to load the second interstitial for the current activity, but
 * only while none is loaded yet.
 */
package app.ads2;

import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

public final class AdLoadTask implements Runnable {
    public final AdAdmob_ads ads;

    public AdLoadTask(AdAdmob_ads ads) {
        this.ads = ads;
    }

    @Override
    public final void run() {
        // A loaded ad is left alone, so running this task again before that ad is used starts no
        // second load.
        if (AdAdmob_ads.secondInterstitialAd == null) {
            ads.loadSecondInterstitialAd(TemplateUtils.currentActivity);
        }
    }
}
