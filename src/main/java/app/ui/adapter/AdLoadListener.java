package app.ui.adapter;

import android.widget.Toast;

/**
 * Every outcome dismisses the shared progress dialog. Only c, which gets an error code, also shows
 * a toast.
 */
class AdLoadListener extends b.h.b.b.a.l_2 {
    private final TemplateAdapter adapter;

    AdLoadListener(TemplateAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void b() {
        adapter.dismissProgress();
    }

    @Override
    public void c(b.h.b.b.a.a errorCode) {
        Toast.makeText(adapter.activity, "Ad Not Loaded", Toast.LENGTH_SHORT).show();
        adapter.dismissProgress();
    }

    @Override
    public void e() {
        adapter.dismissProgress();
    }
}
