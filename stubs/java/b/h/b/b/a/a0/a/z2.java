// Stand-in for the mobile ads service's empty loader (not served).
package b.h.b.b.a.a0.a;

public class z2 {
}
