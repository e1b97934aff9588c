/*
 * On swipe-to-refresh for saved drafts, empties the list and refreshes the adapter at once, then
 * reloads drafts 100 ms later on the main looper; the spinner is stopped straight away.
 */
package app.gallery;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener
  implements SwipeRefreshLayout.OnRefreshListener {
    public final SavedDraftFragment owner;

    @Override
    public final void onRefresh() {
        (this.owner).drafts.clear();
        RecyclerView.Adapter adapter = this.owner.adapter;
        // The adapter can still be null before drafts were first loaded.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        new Handler(Looper.getMainLooper()).postDelayed(new LoadDraftsRunnable(this.owner), 100L);
        this.owner.refreshLayout.setRefreshing(false);
    }

    public RefreshListener(SavedDraftFragment owner) {
        this.owner = owner;
    }
}
