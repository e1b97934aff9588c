// Stand-in for the mobile ads service's banner size (not served).
package b.h.b.b.a;

public class g_2 {
    public static final g_2 i = new g_2();
}
