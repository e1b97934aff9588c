// Stand-in for the mobile ads service's request parcel (not served).
package b.h.b.b.a.a0.a;

public class i2 {
}
