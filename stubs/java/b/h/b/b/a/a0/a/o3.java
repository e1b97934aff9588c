// Stand-in for the mobile ads service's video options parcel (not served).
package b.h.b.b.a.a0.a;

public class o3 {
    public o3(b.h.b.b.a.t videoOptions) {
    }
}
