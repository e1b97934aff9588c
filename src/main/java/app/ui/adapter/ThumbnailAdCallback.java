package app.ui.adapter;

public class ThumbnailAdCallback extends b.h.b.b.a.g0.c_2 {
    public final TemplateAdapter.AdCallback listener;

    public ThumbnailAdCallback(FavouriteAdapter favouriteAdapter, TemplateAdapter.AdCallback adCallback) {
        this.listener = adCallback;
    }

    @Override
    public void a(b.h.b.b.a.m_2 m2Var) {
        this.listener.onAdClosed();
    }

    @Override
    public void b(Object obj) {
        this.listener.onAdLoaded((b.h.b.b.a.g0.b_2) obj);
    }
}
