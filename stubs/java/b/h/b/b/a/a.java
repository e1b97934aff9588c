// Stand-in for the mobile ads service's ad error (not served): a code and a message.
package b.h.b.b.a;

public class a {
    public final int a;
    public final String b;

    public a(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
