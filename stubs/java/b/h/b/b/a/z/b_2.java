// Stand-in for the mobile ads service's initialisation status (not served).
package b.h.b.b.a.z;

public class b_2 {
}
