// Stand-in for the mobile ads service's banner view (not served): an empty frame whose load
// answers no fill through its listener (AdsRuntime).
package b.h.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

import app.mobile.ads.internal.AdsRuntime;

public class i_2 extends FrameLayout {
    private c_2 listener;

    public i_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void b(f_2 request) {
        AdsRuntime.answer(() -> listener.e(), () -> listener.c(AdsRuntime.noFill()));
    }

    public void a() {
        removeAllViews();
    }
}
