// Stand-in for the mobile ads service's load error (not served).
package b.h.b.b.a;

public class m_2 extends a {
    public m_2(int code, String message) {
        super(code, message);
    }
}
