/*
 * Loads the next page into the fragment's thumbnail list. It copies up to ten items from the full
 * list into newItems, starting at the fragment's running itemCount, then appends them to the
 * adapter and reports the inserted range. It then hides the loading view and shows the adapter's
 * loading footer while pages remain, or marks the last page. Clearing isLoadingMore at the end
 * allows the next page request.
 */
package app.greeting.listeners;

import android.view.View;

import java.util.ArrayList;

public final class PageLoadTask implements Runnable {
    public final GreetingCategoryFragment fragment;
    public final ArrayList newItems;

    public PageLoadTask(GreetingCategoryFragment fragment, ArrayList newItems) {
        this.fragment = fragment;
        this.newItems = newItems;
    }

    @Override
    public final void run() {
        // take up to 10 more items from the full list
        for (int i = 0; i < 10; i++) {
            // Copying stops once itemCount reaches the end, so the last page may add fewer than 10
            // items.
            if (fragment.itemCount < fragment.items.size()) {
                newItems.add(fragment.items.get(fragment.itemCount));
                fragment.itemCount++;
            }
        }
        // Page 1 has no footer yet; later pages remove the footer shown at the end of the previous
        // load.
        if (fragment.page != 1) {
            fragment.posterAdapter.hideLoading();
        }
        ThumbnailAdapter adapter = fragment.posterAdapter;
        adapter.items.addAll(newItems);
        // For example, 20 items before and 10 added gives an insert at position 20 covering 10
        // items.
        adapter.notifyItemRangeInserted(adapter.items.size() - newItems.size(), newItems.size());
        fragment.loadingView.setVisibility(View.GONE);
        if (fragment.page < fragment.totalPages) {
            fragment.posterAdapter.showLoading();
        } else {
            fragment.isLastPage = true;
        }
        fragment.isLoadingMore = false;
    }
}
