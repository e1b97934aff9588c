package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    @Override
    public final void onRefresh() {
        HomeFragment home_fragment = this.fragment;

        home_fragment.refreshLayout.setRefreshing(true);
        home_fragment.loadCategories();
    }

    public RefreshListener2(HomeFragment home_fragment) {
        super();
        this.fragment = home_fragment;
    }
}
