// Stand-in for the mobile ads service's native ad and its loaded listener (not served).
package b.h.b.b.a.d0;

public class b_2 {
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
