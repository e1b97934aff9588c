// Stand-in for the mobile ads service's app-open ad size (not served).
package b.h.b.b.a.a0.a;

public class z3 {
    public static z3 g() {
        return new z3();
    }
}
