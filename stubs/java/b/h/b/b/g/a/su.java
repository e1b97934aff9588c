// Stand-in for the mobile ads service's flags (not served): every flag is off.
package b.h.b.b.g.a;

import android.content.Context;

public class su {
    public static final ku T7 = new ku();

    public static void c(Context context) {
    }

    public Object a(ku flag) {
        return Boolean.FALSE;
    }
}
