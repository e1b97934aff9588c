// Stand-in for the mobile ads service's feature flag (not served): off.
package b.h.b.b.g.a;

public class cw {
    public static final cw d = new cw();

    public Object e() {
        return Boolean.FALSE;
    }
}
