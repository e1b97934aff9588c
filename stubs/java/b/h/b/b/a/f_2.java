// Stand-in for the mobile ads service's ad request and its builder (not served).
package b.h.b.b.a;

import b.h.b.b.a.a0.a.i2;

public class f_2 extends com.google.android.gms.ads.AdRequest {
    private final i2 request = new i2();

    public f_2(a builder) {
    }

    public i2 a() {
        return request;
    }

    public static class a {
    }
}
