// Stand-in for the mobile ads service's client holder (not served).
package b.h.b.b.a.a0.a;

public class t {
    public static final t f = new t();
    public final r b = new r();
}
