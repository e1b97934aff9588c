// Stand-in for the mobile ads service's client ad-manager creator (not served).
package b.h.b.b.a.a0.a;

public class r {
}
