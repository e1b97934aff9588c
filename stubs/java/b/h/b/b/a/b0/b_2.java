// Stand-in for the mobile ads service's interstitial load callback (not served).
package b.h.b.b.a.b0;

public abstract class b_2 {
    public void b(Object interstitialAd) {
    }

    public void a(b.h.b.b.a.m_2 loadAdError) {
    }
}
