/*
 * Answers a load-more request from GridFragment2's grid. It posts a LoadingItemAdder for the
 * fragment's adapter at once, then a RemoveLastItemRunnable for the fragment three seconds later.
 * Both Handlers use the looper of the thread that calls onLoadMore.
 */
package app.gallery;

import android.os.Handler;

import app.paging.OnLoadMore;
import app.ui.adapter.ImageListAdapter;
import app.ui.adapter.LoadingItemAdder;

public final class GalleryReadyCallback implements OnLoadMore {

    public final GridFragment2 fragment;

    public GalleryReadyCallback(GridFragment2 gridFragment2) {
        this.fragment = gridFragment2;
    }

    @Override
    public final void onLoadMore() {
        GridFragment2 gridFragment2 = this.fragment;
        ImageListAdapter imageListAdapter = gridFragment2.adapter;
        new Handler().post(new LoadingItemAdder(imageListAdapter));
        new Handler().postDelayed(new RemoveLastItemRunnable(gridFragment2), 3000L);
    }
}
