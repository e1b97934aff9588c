// Stand-in for the mobile ads service's initialisation listener (not served).
package b.h.b.b.a.z;

public interface c_2 {
    void a(b_2 initializationStatus);
}
