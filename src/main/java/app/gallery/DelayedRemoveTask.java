/*
 * Runs after the load-more delay: removes the adapter's last item, calls loadMoreObjects,
 * refreshes the whole list and clears isLoading so the scroll listener can ask again.
 */
package app.gallery;

import app.ui.adapter.SnapGroupAdapter2;

import java.util.ArrayList;

public final class DelayedRemoveTask
  implements Runnable {
    public final MainFragment owner;

    @Override
    public void run() {
        SnapGroupAdapter2 adapter = this.owner.adapter;
        ArrayList<Object> items = adapter.items;
        // Expects at least one item; on an empty list remove(-1) throws.
        items.remove(items.size() - 1);
        adapter.notifyItemRemoved(adapter.items.size());
        this.owner.pagedImages.loadMoreObjects();
        this.owner.adapter.notifyDataSetChanged();
        this.owner.adapter.notifyDataSetChanged();
        this.owner.scrollListener.isLoading = false;
    }

    public DelayedRemoveTask(MainFragment owner) {
        this.owner = owner;
    }
}
