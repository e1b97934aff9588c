/*
 * Pages the category list onto its adapter. Each run copies up to 10 more entries from
 * activity.items, starting at itemOffset, into the given list. It then appends them to the adapter
 * and updates the loading footer and the paging flags.
 */
package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.CatDataActivity;

import java.util.ArrayList;

public final class CatLoadRunnable implements Runnable {
    private final CatDataActivity activity;
    private final ArrayList items;

    public CatLoadRunnable(CatDataActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        // Starts at itemOffset; with 25 items and itemOffset 20, only 5 are added.
        for (int i = 0; i < 10; i++) {
            if (activity.itemOffset < activity.items.size()) {
                items.add(activity.items.get(activity.itemOffset));
                activity.itemOffset++;
            }
        }
        // The first page has no footer yet, so removal is skipped only there.
        if (activity.page != 1) {
            activity.adapter.removeLoadingItem();
        }
        activity.adapter.items.addAll(items);
        activity.adapter.notifyItemsAdded(items.size(), false);
        activity.loadingView.setVisibility(View.GONE);
        // A new footer is added only while pages remain; otherwise lastPageReached is set.
        if (activity.page < activity.pageCount) {
            activity.adapter.addLoadingItem();
        } else {
            activity.lastPageReached = true;
        }
        // Cleared last, so that another page load can start.
        activity.isLoadingMore = false;
    }
}
