// Stand-in for the mobile ads service's full-screen content callback (not served):
// b dismissed, c failed to show, e shown.
package b.h.b.b.a;

public abstract class l_2 {
    public void b() {
    }

    public void c(a adError) {
    }

    public void e() {
    }
}
