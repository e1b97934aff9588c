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
        // The spinner goes off at once, and the posters are fetched again into an emptied list
        // that pages from the start.
        fragment.refreshLayout.setRefreshing(false);
        fragment.items.clear();
        fragment.itemCount = 0;
        fragment.page = 1;
        fragment.isLastPage = false;
        fragment.loadPosters();
    }
}
