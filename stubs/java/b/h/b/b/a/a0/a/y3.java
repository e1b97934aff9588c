// Stand-in for the mobile ads service's request converter (not served).
package b.h.b.b.a.a0.a;

import android.content.Context;

public class y3 {
    public static final y3 a = new y3();

    public i2 a(Context context, i2 request) {
        return request;
    }
}
