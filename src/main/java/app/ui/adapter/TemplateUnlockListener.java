package app.ui.adapter;

import android.widget.Toast;

import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

import app.favorites.model.FavoriteItem;

public class TemplateUnlockListener implements b.h.b.b.a.p_2 {
    public final FavouriteAdapter fragment;
    public final FavoriteItem presenter;

    @Override // b.h.b.b.a.p_2
    public void a(b.h.b.b.a.g0.a aVar) {
        Toast.makeText(this.fragment.activity, "Congratulations, You Unlocked the Template.", 0).show();
        new TemplateUtils(this.fragment.activity);
        TemplateUtils.fetchPosters(this.presenter.postId);
    }

    public TemplateUnlockListener(FavouriteAdapter favouriteAdapter, FavoriteItem favoriteItem) {
        this.fragment = favouriteAdapter;
        this.presenter = favoriteItem;
    }
}
