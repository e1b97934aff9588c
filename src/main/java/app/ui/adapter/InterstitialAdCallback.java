package app.ui.adapter;

import android.widget.Toast;

/**
 * Full-screen ad callback for the favourites list. Only c(...) reacts, with a short toast. The
 * other callbacks do nothing.
 */
public class InterstitialAdCallback extends b.h.b.b.a.l_2 {
    public final FavouriteAdapter fragment;

    public InterstitialAdCallback(FavouriteAdapter favouriteAdapter) {
        this.fragment = favouriteAdapter;
    }

    @Override // b.h.b.b.a.l_2
    public void b() {
    }

    @Override // b.h.b.b.a.l_2
    public void c(b.h.b.b.a.a aVar) {
        Toast.makeText(this.fragment.activity, "Ad Not Loaded", 0).show();
    }

    @Override // b.h.b.b.a.l_2
    public void e() {
    }
}
