package app.greeting.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    public final GreetingCategoryFragment owner;

    public RefreshListener2(GreetingCategoryFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onRefresh() {
        GreetingCategoryFragment fragment = this.owner;
        // The spinner stays on until setupRecycler runs with the reloaded posters.
        fragment.refreshLayout.setRefreshing(true);
        fragment.loadPosters();
    }
}
