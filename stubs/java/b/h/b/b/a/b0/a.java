// Stand-in for the mobile ads service's interstitial ad (not served): a load answers no fill
// unless a test's own call set AdsRuntime.fill.
package b.h.b.b.a.b0;

import android.app.Activity;
import android.content.Context;

import app.mobile.ads.internal.AdsRuntime;
import app.mobile.ads.interstitial.InterstitialAdHandle;

public class a extends InterstitialAdHandle {
    public static void a(Context context, String adUnitId, b.h.b.b.a.f_2 request, b_2 callback) {
        AdsRuntime.answer(() -> callback.b(new a()), () -> callback.a(AdsRuntime.noFill()));
    }

    public void b(b.h.b.b.a.l_2 callback) {
        this.contentCallback = callback;
    }

    public void d(Activity activity) {
        show(activity);
    }
}
