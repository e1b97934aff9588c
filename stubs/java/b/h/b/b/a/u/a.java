// Stand-in for the mobile ads service's ad manager request and its builder (not served).
package b.h.b.b.a.u;

import b.h.b.b.a.a0.a.i2;

public class a {
    public final i2 a = new i2();

    public a(a_2 builder) {
    }

    public static class a_2 {
    }
}
