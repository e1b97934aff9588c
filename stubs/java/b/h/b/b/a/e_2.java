// Stand-in for the mobile ads service's native ad loader (not served): a load hands a native ad to
// its listener only when a test's own call set AdsRuntime.fill; otherwise nothing arrives.
package b.h.b.b.a;

import android.content.Context;

import app.mobile.ads.internal.AdsRuntime;
import b.h.b.b.a.a0.a.y2;
import b.h.b.b.a.a0.a.y3;

public class e_2 {
    private final y2 loader;

    public e_2(Context context, y2 loader, y3 converter) {
        this.loader = loader;
    }

    public void a(f_2 request) {
        AdsRuntime.answer(() -> {
            if (loader.listener != null) {
                loader.listener.loaded(new b.h.b.b.a.d0.b_2());
            }
        }, () -> {
        });
    }
}
