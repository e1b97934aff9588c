// Stand-in for the mobile ads service's native ad loader core (not served).
package b.h.b.b.a.a0.a;

import b.h.b.b.g.a.p80;

public class y2 {
    public p80 listener;

    public y2(z2 empty) {
    }
}
