// Stand-in for the mobile ads service's reward (not served).
package b.h.b.b.a.g0;

public class a extends com.google.android.gms.ads.rewarded.RewardItem {
}
