/*
 * Moves the next page of items from the category activity's full list into its adapter and updates
 * the loading state. Up to ten items are copied, starting at scrollOffset, which advances once per
 * item copied; with 25 items and an offset of 20, only five are added.
 */
package app.greeting.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.greeting.GreetingCatDataActivity;

import java.util.ArrayList;

public final class LoadNextBatchRunnable implements Runnable {
    public final GreetingCatDataActivity activity;
    public final ArrayList items;

    public LoadNextBatchRunnable(GreetingCatDataActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final void run() {
        GreetingCatDataActivity catActivity = this.activity;
        ArrayList batch = this.items;
        for (int i = 0; i < 10; i++) {
            if (catActivity.scrollOffset < catActivity.items.size()) {
                batch.add(catActivity.items.get(catActivity.scrollOffset));
                catActivity.scrollOffset++;
            }
        }
        // On page 1 hideLoading is skipped; on later pages the loading footer shown after the
        // previous batch is removed first.
        if (catActivity.page != 1) {
            catActivity.adapter.hideLoading();
        }
        ThumbnailAdapter adapter = catActivity.adapter;
        adapter.items.addAll(batch);
        // Only the appended range is announced, starting at the adapter's old size.
        adapter.notifyItemRangeInserted(adapter.items.size() - batch.size(), batch.size());
        catActivity.loadingView.setVisibility(View.GONE);
        // While pages remain a loading footer is shown again; otherwise isLastPage is set.
        if (catActivity.page < catActivity.pageCount) {
            catActivity.adapter.showLoading();
        } else {
            catActivity.isLastPage = true;
        }
        catActivity.loadingMore = false;
    }
}
