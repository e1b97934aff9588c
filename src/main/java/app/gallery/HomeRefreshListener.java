package app.gallery;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.favorites.model.FavoriteItem;

/**
 * Clears the favourites, stops the spinner at once and reloads after 200 ms.
 */
public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FavouriteFragment host;

    @Override
    public final void onRefresh() {
        FavouriteFragment favourite_fragment = this.host;
        List<FavoriteItem> favourites2_list = favourite_fragment.favourites2;
        // With a null list nothing is cleared, but the delayed reload still runs.
        if (favourites2_list != null) {
            favourites2_list.clear();
            favourite_fragment.adapter.notifyDataSetChanged();
        }
        favourite_fragment.refreshLayout.setRefreshing(false);
        // The reload is posted on the Handler of the thread calling onRefresh.
        new Handler().postDelayed(() -> {
            FavouriteFragment r1 = favourite_fragment;
            r1.loadFavourites();
        }, 200L);
    }

    public HomeRefreshListener(FavouriteFragment favourite_fragment) {
        super();
        this.host = favourite_fragment;
    }
}
