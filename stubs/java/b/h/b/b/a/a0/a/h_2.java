// Stand-in for the mobile ads service's app-open ad-manager factory (not served).
package b.h.b.b.a.a0.a;

import android.content.Context;

import b.h.b.b.g.a.r50;

public class h_2 {
    private final String adUnitId;

    public h_2(r creator, Context context, z3 size, String adUnitId, r50 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean flag) {
        return new o0();
    }
}
