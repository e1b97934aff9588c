package app.greeting.listeners;

import android.view.View;

import java.util.ArrayList;

public final class PageLoadTask implements Runnable {
    public final GreetingCategoryFragment presenter;
    public final ArrayList newItems;

    public PageLoadTask(GreetingCategoryFragment presenter, ArrayList newItems) {
        this.presenter = presenter;
        this.newItems = newItems;
    }

    @Override
    public final void run() {
        // take up to 10 more items from the full list
        for (int i = 0; i < 10; i++) {
            // Copying stops once itemCount reaches the end, so the last page may add fewer than 10
            // items.
            if (presenter.itemCount < presenter.items.size()) {
                newItems.add(presenter.items.get(presenter.itemCount));
                presenter.itemCount++;
            }
        }
        // Page 1 has no loading footer yet, so only later pages remove one.
        if (presenter.page != 1) {
            presenter.categoryAdapter.hideLoading();
        }
        ThumbnailAdapter adapter = presenter.categoryAdapter;
        adapter.items.addAll(newItems);
        adapter.notifyItemRangeInserted(adapter.items.size() - newItems.size(), newItems.size());
        presenter.loadingView.setVisibility(View.GONE);
        // The footer comes back only while pages remain. Otherwise isLastPage stops further loads.
        if (presenter.page < presenter.totalPages) {
            presenter.categoryAdapter.showLoading();
        } else {
            presenter.isLastPage = true;
        }
        presenter.isLoadingMore = false;
    }
}
