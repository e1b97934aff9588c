package app.ui.listeners;

import com.sollaren.graduationphotoeditor.activity.BackgrounImageActivity;

import java.util.ArrayList;

// Removes the loading row from the background adapter, shows the next page of groups and clears
// the loading flag
public final class RemoveLastItemRunnable implements Runnable {
    public final BackgrounImageActivity activity;

    public RemoveLastItemRunnable(BackgrounImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BackgrounImageActivity activity = this.activity;
        app.ui.adapter.SnapGroupAdapter2 adapter = activity.backgroundAdapter;
        ArrayList<Object> items = adapter.items;
        // Assumes at least one item; an empty list throws IndexOutOfBoundsException.
        items.remove(items.size() - 1);
        // After removal the size equals the removed item's old index, e.g. 10 items leave 9, and 9
        // is passed.
        adapter.notifyItemRemoved(adapter.items.size());
        activity.pagedImages.loadMoreObjects();
        activity.backgroundAdapter.notifyDataSetChanged();
        activity.backgroundAdapter.notifyDataSetChanged();
        // The flag is cleared last, so the next load starts only after the list is updated.
        activity.loadMoreListener.isLoading = false;
    }
}
