package app.ads2;

import com.sollaren.graduationphotoeditor.utils.AppOpenManager;

public class AppOpenAdCallback extends b.h.b.b.a.l_2 {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    /**
     * Drops the held ad and clears the flag before calling loadAd, so a new one is requested.
     */
    @Override
    public void b() {
        this.manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        this.manager.loadAd();
    }

    @Override
    public void e() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void c(b.h.b.b.a.a adError) {
    }
}
