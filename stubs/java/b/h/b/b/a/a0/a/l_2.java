// Stand-in for the mobile ads service's native ad-loader factory (not served).
package b.h.b.b.a.a0.a;

import android.content.Context;

import b.h.b.b.g.a.r50;

public class l_2 {
    public l_2(r creator, Context context, String adUnitId, r50 adapterCreator) {
    }

    public Object d(Context context, boolean flag) {
        return new k0();
    }
}
