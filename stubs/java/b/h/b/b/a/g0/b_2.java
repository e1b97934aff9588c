// Stand-in for the mobile ads service's rewarded ad (not served): a load answers no fill, and a
// shown ad grants its reward, only when a test's own call set AdsRuntime.fill and .reward.
package b.h.b.b.a.g0;

import android.app.Activity;
import android.content.Context;

import app.mobile.ads.internal.AdsRuntime;

public class b_2 extends com.google.android.gms.ads.rewarded.RewardedAd {
    public static void a(Context context, String adUnitId, b.h.b.b.a.f_2 request, c_2 callback) {
        AdsRuntime.answer(() -> callback.b(new b_2()), () -> callback.a(AdsRuntime.noFill()));
    }

    public void b(b.h.b.b.a.l_2 callback) {
        setFullScreenContentCallback(callback);
    }

    public void c(Activity activity, b.h.b.b.a.p_2 listener) {
        if (AdsRuntime.reward) {
            listener.a(new a());
        }
        show(activity);
    }
}
