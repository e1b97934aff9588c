/*
 * Responds to the grid's load-more signal by posting a loading row to the adapter. After 3 seconds
 * it runs LoadMoreTask2, which removes that row and appends the next 20 images.
 */
package app.gallery;

import android.os.Handler;

import app.paging.OnLoadMore;
import app.ui.adapter.AddLoadingItemRunnable;
import app.ui.adapter.LoadingListAdapter;

import java.util.Objects;

public final class LoadMoreCallback implements OnLoadMore {
   public final BackgroundGridFragment fragment;

   public LoadMoreCallback(BackgroundGridFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onLoadMore() {
      BackgroundGridFragment owner = this.fragment;
      LoadingListAdapter adapter = owner.adapter;
      Objects.requireNonNull(adapter);
      (new Handler()).post(new AddLoadingItemRunnable(adapter));
      (new Handler()).postDelayed(new LoadMoreTask2(owner), 3000L);
   }
}
