// Stand-in for the mobile ads service's app-open orientation (not served).
package b.h.b.b.a.a0.a;

public class f4 {
    public f4(int orientation) {
    }
}
