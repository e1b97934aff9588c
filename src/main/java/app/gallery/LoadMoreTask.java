/*
 * Appends the next batch of a ShufflePosterFragment's items to its TemplateAdapter. It advances
 * the shared itemOffset cursor, replaces the trailing loading item with the new rows, and adds a
 * new loading item only while page is below pageCount, otherwise setting isLastPage. isLoadingMore
 * is cleared last, so the next load can start.
 */
package app.gallery;

import android.view.View;

import app.ui.adapter.TemplateAdapter;

import java.util.ArrayList;

public final class LoadMoreTask
  implements Runnable {
    public final ShufflePosterFragment fragment;
    public final ArrayList pageItems;

    @Override
    public void run() {
        // Copies up to 10 items, using itemOffset as a cursor into items; copies fewer once the
        // list runs out.
        for (int i = 0; i < 10; i++) {
            if (this.fragment.itemOffset < this.fragment.items.size()) {
                this.pageItems.add(this.fragment.items.get(this.fragment.itemOffset));
                this.fragment.itemOffset = (1 + this.fragment.itemOffset);
            }
        }
        // Page 1 has no loading item yet, so only later pages remove one before appending.
        if (this.fragment.page != 1)
            this.fragment.adapter.removeLoadingItem();
        TemplateAdapter adapter = this.fragment.adapter;
        adapter.items.addAll(this.pageItems);
        adapter.notifyItemsAdded(this.pageItems.size(), Boolean.FALSE);
        this.fragment.loadingView.setVisibility(View.GONE);
        if (this.fragment.page < this.fragment.pageCount) {
            this.fragment.adapter.addLoadingItem();
        } else {
            this.fragment.isLastPage = true;
        }
        this.fragment.isLoadingMore = false;
    }

    public LoadMoreTask(ShufflePosterFragment fragment, ArrayList pageItems) {
        this.fragment = fragment;
        this.pageItems = pageItems;
    }
}
