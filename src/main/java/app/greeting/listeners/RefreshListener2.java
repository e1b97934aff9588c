package app.greeting.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
    public final GreetingFragment owner;

    public RefreshListener2(GreetingFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onRefresh() {
        GreetingFragment fragment = this.owner;
        // Nothing here clears the spinner. It stays on until something else turns it off.
        fragment.refreshLayout.setRefreshing(true);
        fragment.loadPosters();
    }
}
