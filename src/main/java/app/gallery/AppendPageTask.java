/*
 * Runs after loadPage's delay and moves up to 10 more items from the fragment's items into its
 * adapter, then either adds a trailing loading row or sets the end flag.
 */
package app.gallery;

import android.view.View;

import app.ui.adapter.TemplateAdapter;

import java.util.ArrayList;

public final class AppendPageTask implements Runnable {
   public final TrendingFragment fragment;
   public final ArrayList pageItems;

   public AppendPageTask(TrendingFragment fragment, ArrayList pageItems) {
      this.fragment = fragment;
      this.pageItems = pageItems;
   }

   @Override
   public void run() {
      TrendingFragment owner = this.fragment;
      ArrayList page = this.pageItems;

      // With 25 items and loadedCount at 20, items 20 to 24 are copied and loadedCount ends at 25.
      for (int count = 0; count < 10; ++count) {
         if (owner.loadedCount < owner.items.size()) {
            page.add(owner.items.get(owner.loadedCount));
            ++owner.loadedCount;
         }
      }

      // Page 1 has no loading row yet, because only this method adds one.
      if (owner.currentPage != 1) {
         owner.adapter.removeLoadingItem();
      }

      TemplateAdapter adapter = owner.adapter;
      adapter.items.addAll(page);
      adapter.notifyItemsAdded(page.size(), Boolean.FALSE);
      owner.loadingView.setVisibility(View.GONE);
      if (owner.currentPage < owner.totalPages) {
         owner.adapter.addLoadingItem();
      } else {
         owner.reachedEnd = true;
      }

      owner.isLoading = false;
   }
}
