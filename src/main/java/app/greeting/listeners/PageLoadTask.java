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
            // Copying stops once nextIndex reaches the end, so the last page may add fewer than 10
            // items.
            if (presenter.nextIndex < presenter.allItems.size()) {
                newItems.add(presenter.allItems.get(presenter.nextIndex));
                presenter.nextIndex++;
            }
        }
        // Page 1 has no loading footer yet, so only later pages remove one.
        if (presenter.currentPage != 1) {
            presenter.adapter.removeLoadingFooter();
        }
        ThumbnailAdapter adapter = presenter.adapter;
        adapter.items.addAll(newItems);
        adapter.onItemsAdded(newItems.size(), Boolean.FALSE);
        presenter.loadingView.setVisibility(View.GONE);
        // The footer comes back only while pages remain. Otherwise isLastPage stops further loads.
        if (presenter.currentPage < presenter.totalPages) {
            presenter.adapter.addLoadingFooter();
        } else {
            presenter.isLastPage = true;
        }
        presenter.isLoading = false;
    }
}
