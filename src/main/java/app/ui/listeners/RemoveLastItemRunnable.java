package app.ui.listeners;

import com.sollaren.graduationphotoeditor.activity.BackgrounImageActivity;

import java.util.ArrayList;

// Removes the last item from the background adapter, notifies it and clears the loading flag
public final class RemoveLastItemRunnable implements Runnable {
    public final BackgrounImageActivity activity;

    public RemoveLastItemRunnable(BackgrounImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        BackgrounImageActivity activity = this.activity;
        app.ui.adapter.SnapGroupAdapter2 adapter = activity.backgroundAdapter;
        ArrayList<Object> arrayList = adapter.items;
        // Assumes at least one item; an empty list throws IndexOutOfBoundsException.
        arrayList.remove(arrayList.size() - 1);
        // After removal the size equals the removed item's old index, e.g. 10 items leave 9, and 9
        // is passed.
        adapter.h(adapter.items.size());
        activity.backgroundAdapter.a_4.b();
        activity.backgroundAdapter.a_4.b();
        // The flag is cleared last, so the next load starts only after the list is updated.
        activity.loadMoreListener.isLoading = false;
    }
}
