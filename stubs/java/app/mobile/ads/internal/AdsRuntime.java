// Stand-in for the mobile ads service (not served): initialisation completes at once and every
// load answers no fill, unless a test's own call sets fill (deliver ads) or reward (grant rewards).
package app.mobile.ads.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdsRuntime {
    /** Set only by a test's own call: loads deliver an ad. */
    public static boolean fill = false;
    /** Set only by a test's own call: a shown rewarded ad grants its reward. */
    public static boolean reward = false;

    private static final AdsRuntime INSTANCE = new AdsRuntime();

    public static AdsRuntime getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String appId, b.h.b.b.a.z.c_2 listener) {
        if (listener != null) {
            listener.a(new b.h.b.b.a.z.b_2());
        }
    }

    /** Answers a load later on the main thread, as the service does: delivered or no fill. */
    public static void answer(Runnable delivered, Runnable noFill) {
        new Handler(Looper.getMainLooper()).post(fill ? delivered : noFill);
    }

    /** The error that a load without fill reports. */
    public static com.google.android.gms.ads.LoadAdError noFill() {
        return new com.google.android.gms.ads.LoadAdError(3, "No fill.");
    }
}
