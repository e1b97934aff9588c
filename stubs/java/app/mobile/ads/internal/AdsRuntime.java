// Stand-in for the mobile ads service (not served): initialisation completes at once and every
// load answers no fill, unless a test's own call sets fill (deliver ads) or reward (grant rewards).
package app.mobile.ads.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

public class AdsRuntime {
    /** Set only by a test's own call: loads deliver an ad. */
    public static boolean fill = false;
    /** Set only by a test's own call: a shown rewarded ad grants its reward. */
    public static boolean reward = false;

    /** Answers a load later on the main thread, as the service does: delivered or no fill. */
    public static void answer(Runnable delivered, Runnable noFill) {
        new Handler(Looper.getMainLooper()).post(fill ? delivered : noFill);
    }

    /** The error that a load without fill reports. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }
}
