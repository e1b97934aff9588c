// Stand-in for the mobile ads service's app-open ad and its load callback (not served).
package b.h.b.b.a.v;

import android.app.Activity;

import app.mobile.ads.interstitial.InterstitialAdHandle;

public class a extends InterstitialAdHandle {
    public void a(b.h.b.b.a.l_2 callback) {
        this.contentCallback = callback;
    }

    public void b(Activity activity) {
        show(activity);
    }

    public abstract static class a_2 {
        public void b(Object ad) {
        }

        public void a(b.h.b.b.a.m_2 loadAdError) {
        }
    }
}
