/*
 * On pull-to-refresh in CreationsFragment, empties both path lists, reloads the creations after
 * 100 ms on the main thread, and stops the spinner at once.
 */
package app.gallery;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener3 implements SwipeRefreshLayout.OnRefreshListener {
   public final CreationsFragment owner;

   public RefreshListener3(CreationsFragment owner) {
      this.owner = owner;
   }

   @Override
   public void onRefresh() {
      CreationsFragment fragment = this.owner;
      fragment.filePaths.clear();
      fragment.displayPaths.clear();
      RecyclerView.Adapter adapter = fragment.adapter;
      if (adapter != null) {
         // Notifying right after clearing keeps the adapter from drawing rows for entries that no
         // longer exist.
         adapter.notifyDataSetChanged();
      }

      (new Handler(Looper.getMainLooper())).postDelayed(() -> fragment.loadCreations(), 100L);
      fragment.refreshLayout.setRefreshing(false);
   }
}
