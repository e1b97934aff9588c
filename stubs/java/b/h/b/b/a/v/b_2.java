// Stand-in for the mobile ads service's background app-open load (not served).
package b.h.b.b.a.v;

import android.content.Context;

import b.h.b.b.g.a.ap;

public class b_2 implements Runnable {
    private final ap listener;

    public b_2(Context context, String adUnitId, b.h.b.b.a.u.a request, int orientation, a.a_2 callback) {
        this.listener = new ap(callback, adUnitId);
    }

    @Override
    public void run() {
        listener.load();
    }
}
