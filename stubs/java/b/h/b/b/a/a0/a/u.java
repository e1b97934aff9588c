// Stand-in for the mobile ads service's client flags holder (not served).
package b.h.b.b.a.a0.a;

import b.h.b.b.g.a.su;

public class u {
    public static final u d = new u();
    public final su c = new su();
}
