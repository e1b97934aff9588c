/*
 * Keeps AppOpenManager's shared state in step with the app-open ad. isShowingAd is raised when the
 * ad appears. On dismissal the used ad reference is cleared, the flag is lowered and a new load is
 * started.
 */
package app.ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.sollaren.graduationphotoeditor.utils.AppOpenManager;

public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // appOpenAd is cleared before loadAd runs, so the dismissed ad object is no longer held
        // once a new load begins.
        this.manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.manager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    /**
     * A failed show changes neither appOpenAd nor isShowingAd.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
