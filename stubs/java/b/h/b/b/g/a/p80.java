// Stand-in for the mobile ads service's native-ad listener wrapper (not served).
package b.h.b.b.g.a;

import b.h.b.b.a.d0.b_2;

public class p80 {
    private final b_2.c_2 listener;

    public p80(b_2.c_2 listener) {
        this.listener = listener;
    }

    public void loaded(b_2 nativeAd) {
        listener.a(nativeAd);
    }
}
