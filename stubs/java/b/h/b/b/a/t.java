// Stand-in for the mobile ads service's video options and their builder (not served).
package b.h.b.b.a;

public class t {
    public t(a builder) {
    }

    public static class a {
        public boolean a = true;
    }
}
