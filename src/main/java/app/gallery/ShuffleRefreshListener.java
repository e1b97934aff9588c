package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ShuffleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ShuffleFragment fragment;

    @Override
    public final void onRefresh() {
        ShuffleFragment shuffle_fragment = this.fragment;
        shuffle_fragment.refreshLayout.setRefreshing(true);
        shuffle_fragment.fetchPosters();
    }

    public ShuffleRefreshListener(ShuffleFragment shuffle_fragment) {
        super();
        this.fragment = shuffle_fragment;
    }
}
