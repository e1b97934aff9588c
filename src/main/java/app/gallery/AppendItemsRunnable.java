/*
 * Appends the next page of up to ten entries from ShuffleFragment.items to its adapter, after the
 * delay that loadPages posts. It advances itemOffset and replaces the trailing loading row. It
 * then adds a new loading row or marks the last page, and clears the loading flag so the scroll
 * listener can ask again.
 */
package app.gallery;

import android.view.View;

import java.util.ArrayList;

import app.ui.adapter.TemplateAdapter;

public final class AppendItemsRunnable implements Runnable {
    public final ShuffleFragment fragment;
    public final ArrayList<Object> batch;

    @Override
    public final void run() {
        ShuffleFragment owner = this.fragment;

        // With 23 items and pageCount 3, page 1 copies indices 0 to 9, page 2 copies 10 to 19 and
        // page 3 copies 20 to 22, after which page equals pageCount.
        for (int i = 0; i < 10; i++) {
            if (owner.itemOffset < owner.items.size()) {
                batch.add(owner.items.get(owner.itemOffset));
                owner.itemOffset++;
            }
        }

        // Page 1 starts on an empty adapter with no loading row, so only later pages remove one
        // before appending.
        if (owner.page != 1) {
            owner.adapter.removeLoadingItem();
        }

        TemplateAdapter templateAdapter = owner.adapter;
        templateAdapter.items.addAll(batch);
        templateAdapter.notifyItemsAdded(batch.size(), Boolean.FALSE);
        owner.loadingView.setVisibility(View.GONE);

        if (owner.page < owner.pageCount) {
            owner.adapter.addLoadingItem();
        } else {
            owner.lastPageReached = true;
        }

        owner.loading = false;
    }

    public AppendItemsRunnable(ShuffleFragment fragment, ArrayList<Object> batch) {
        super();
        this.fragment = fragment;
        this.batch = batch;
    }
}
