/*
 * On pull-to-refresh, shows the spinner and re-sends the poster request through fetchPosters. The
 * spinner is turned off in ShuffleFragment.setupRecycler, not here.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ShuffleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ShuffleFragment fragment;

    @Override
    public final void onRefresh() {
        ShuffleFragment shuffleFragment = this.fragment;
        shuffleFragment.refreshLayout.setRefreshing(true);
        shuffleFragment.fetchPosters();
    }

    public ShuffleRefreshListener(ShuffleFragment shuffleFragment) {
        super();
        this.fragment = shuffleFragment;
    }
}
