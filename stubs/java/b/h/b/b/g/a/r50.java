// Stand-in for the mobile ads service's adapter creator (not served).
package b.h.b.b.g.a;

public class r50 {
}
