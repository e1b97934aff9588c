/*
 * Finishes a delayed load in BackgroundGridFragment: it drops the loading row, copies the next 20
 * buffered images into the pager's cache, refreshes the adapter and resets the scroll listener's
 * flag.
 */
package app.gallery;

import androidx.recyclerview.widget.RecyclerView;

import app.editor.PagedImageList;
import app.ui.adapter.LoadingListAdapter;

import com.sollaren.graduationphotoeditor.model.BackgroundImage;

import java.util.ArrayList;

public final class LoadMoreTask2 implements Runnable {
   public final BackgroundGridFragment fragment;

   public LoadMoreTask2(BackgroundGridFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void run() {
      BackgroundGridFragment owner = this.fragment;
      LoadingListAdapter adapter = owner.adapter;
      ArrayList<BackgroundImage> images = adapter.images;
      // Drop the trailing loading placeholder
      images.remove(images.size() - 1);
      // After the removal, the size equals the removed row's index. For example, 21 rows shrink to
      // 20, so position 20 is reported.
      adapter.notifyItemRemoved(adapter.images.size());
      RecyclerView.Adapter baseAdapter = owner.adapter;
      PagedImageList pager = owner.pager;
      // Move the next 20 images from the buffer into the shown list
      int start = pager.imageCache.size();
      for (int index = start; index < start + 20; index++) {
         if (index < pager.imageBuffer.size()) {
            pager.imageCache.add(pager.imageBuffer.get(index));
         }
      }
      baseAdapter.notifyDataSetChanged();
      owner.adapter.notifyDataSetChanged();
      owner.scrollListener.isLoading = false;
   }
}
