// Stand-in for the mobile ads service's settings (not served): initialisation completes at once.
package b.h.b.b.a.a0.a;

import android.content.Context;

import app.mobile.ads.internal.AdsRuntime;

public class r2 {
    private static final r2 INSTANCE = new r2();

    public static r2 b() {
        return INSTANCE;
    }

    public void c(Context context, String appId, b.h.b.b.a.z.c_2 listener) {
        AdsRuntime.getInstance().initialize(context, appId, listener);
    }
}
