/*
 * On pull-to-refresh of HomeFragment, keeps the spinner showing and reloads the categories through
 * loadCategories. This listener never turns the spinner off itself.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    @Override
    public final void onRefresh() {
        HomeFragment homeFragment = this.fragment;

        homeFragment.refreshLayout.setRefreshing(true);
        homeFragment.loadCategories();
    }

    public RefreshListener2(HomeFragment homeFragment) {
        super();
        this.fragment = homeFragment;
    }
}
