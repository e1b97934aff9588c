/*
 * Handles pull-to-refresh on FavouriteFragment. It empties the favourites list and notifies the
 * adapter, then stops the spinner at once. It calls loadFavourites 200 ms later through a Handler
 * bound to the calling thread's looper. A null list skips the clearing but still schedules the
 * reload.
 */
package app.gallery;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.favorites.model.FavoriteItem;

public final class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FavouriteFragment host;

    @Override
    public final void onRefresh() {
        FavouriteFragment favouriteFragment = this.host;
        List<FavoriteItem> items = favouriteFragment.items;
        if (items != null) {
            items.clear();
            favouriteFragment.adapter.notifyDataSetChanged();
        }
        favouriteFragment.refreshLayout.setRefreshing(false);
        new Handler().postDelayed(() -> {
            favouriteFragment.loadFavourites();
        }, 200L);
    }

    public HomeRefreshListener(FavouriteFragment favouriteFragment) {
        super();
        this.host = favouriteFragment;
    }
}
