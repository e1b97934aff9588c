// Stand-in for the mobile ads service's reward listener (not served).
package b.h.b.b.a;

public interface p_2 {
    void a(b.h.b.b.a.g0.a reward);
}
