// Stand-in for the mobile ads service's banner listener (not served): c failed, e loaded, f opened.
package b.h.b.b.a;

public abstract class c_2 {
    public void c(m_2 loadAdError) {
    }

    public void e() {
    }

    public void f() {
    }
}
