/*
 * Swipe-to-refresh on the trending tab: keeps the spinner showing and calls fetchTrending; this
 * listener never turns the spinner off.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener {
    public final TrendingFragment owner;

    @Override
    public final void onRefresh() {
        this.owner.refreshLayout.setRefreshing(true);
        this.owner.fetchTrending();
    }

    public SwipeRefreshListener(TrendingFragment owner) {
        this.owner = owner;
    }
}
