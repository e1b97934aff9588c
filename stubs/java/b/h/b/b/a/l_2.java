// Stand-in for the mobile ads service's full-screen content callback (not served).
package b.h.b.b.a;

public abstract class l_2 extends com.google.android.gms.ads.FullScreenContentCallback {
}
