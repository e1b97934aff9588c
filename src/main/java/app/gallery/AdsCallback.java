/*
 * On a load-more request, posts an AddNullItemRunnable for the adapter, then after 3000 ms posts a
 * DelayedRemoveTask that drops the last item, pages further and clears isLoading.
 */
package app.gallery;

import android.os.Handler;

import app.ui.adapter.AddNullItemRunnable;
import app.ui.adapter.SnapGroupAdapter2;
import app.paging.OnLoadMore;

public final class AdsCallback
  implements OnLoadMore {
    public final MainFragment owner;

    @Override
    public void onLoadMore() {
        SnapGroupAdapter2 adapter = this.owner.adapter;
        new Handler().post(new AddNullItemRunnable(adapter));
        new Handler().postDelayed(new DelayedRemoveTask(this.owner), 3000L);
    }

    public AdsCallback(MainFragment owner) {
        this.owner = owner;
    }
}
