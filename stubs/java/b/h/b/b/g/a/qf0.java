// Stand-in for the mobile ads service's error log (not served).
package b.h.b.b.g.a;

import android.util.Log;

public class qf0 {
    public static void i(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
