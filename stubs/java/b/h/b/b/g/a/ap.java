// Stand-in for the mobile ads service's app-open load listener (not served): answers its callback
// with an ad or with no fill (AdsRuntime).
package b.h.b.b.g.a;

import app.mobile.ads.internal.AdsRuntime;
import b.h.b.b.a.v.a;

public class ap {
    private final a.a_2 callback;

    public ap(a.a_2 callback, String adUnitId) {
        this.callback = callback;
    }

    public void load() {
        AdsRuntime.answer(() -> callback.b(new a()), () -> callback.a(AdsRuntime.noFill()));
    }
}
