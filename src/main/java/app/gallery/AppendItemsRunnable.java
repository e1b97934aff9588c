package app.gallery;

import android.view.View;

import java.util.ArrayList;

import app.ui.adapter.TemplateAdapter;

/**
 * Copies the next page of up to ten items from fragment.items into the adapter, starting at
 * itemOffset.
 */
public final class AppendItemsRunnable implements Runnable {
    public final ShuffleFragment fragment;
    public final ArrayList<Object> batch;

    @Override
    public final void run() {
        ShuffleFragment fragment2 = this.fragment;
        ArrayList<Object> batch2 = this.batch;

        // Copying stops once itemOffset reaches the end of the list, so the last page may be
        // short.
        for (int i = 0; i < 10; i++) {
            if (fragment2.itemOffset < fragment2.items.size()) {
                batch2.add(fragment2.items.get(fragment2.itemOffset));
                fragment2.itemOffset++;
            }
        }

        // Page 1 has no loading footer yet; later pages replace the footer the previous run added.
        if (fragment2.page != 1) {
            fragment2.adapter.removeLoadingItem();
        }

        TemplateAdapter templateAdapter = fragment2.adapter;
        templateAdapter.items.addAll(batch2);
        templateAdapter.notifyItemsAdded(batch2.size(), Boolean.FALSE);
        fragment2.loadingView.setVisibility(View.GONE);

        // A footer is added only while more pages remain.
        if (fragment2.page < fragment2.pageCount) {
            fragment2.adapter.addLoadingItem();
        } else {
            fragment2.lastPageReached = true;
        }

        fragment2.loading = false;
    }

    public AppendItemsRunnable(ShuffleFragment shuffle_fragment, ArrayList<Object> batch) {
        super();
        this.fragment = shuffle_fragment;
        this.batch = batch;
    }
}
