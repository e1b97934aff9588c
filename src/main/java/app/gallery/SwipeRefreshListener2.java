/*
 * Swipe-to-refresh on the shuffled posters: keeps the spinner showing and calls loadPosters; this
 * listener never turns the spinner off.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener2
  implements SwipeRefreshLayout.OnRefreshListener {
    public final ShufflePosterFragment owner;

    @Override
    public final void onRefresh() {
        this.owner.refreshLayout.setRefreshing(true);
        this.owner.loadPosters();
    }

    public SwipeRefreshListener2(ShufflePosterFragment owner) {
        this.owner = owner;
    }
}
