// Stand-in for the mobile ads service's rewarded-ad load callback (not served).
package b.h.b.b.a.g0;

public abstract class c_2 {
    public void b(Object rewardedAd) {
    }

    public void a(b.h.b.b.a.m_2 loadAdError) {
    }
}
