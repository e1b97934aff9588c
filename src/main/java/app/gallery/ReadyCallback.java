/*
 * Answers a load-more request from GridFragment's grid. It posts a LoadingItemAdder for the
 * adapter at once, then after three seconds a RemoveLastItemTask, which drops the trailing entry,
 * loads more images and clears isLoading.
 */
package app.gallery;

import android.os.Handler;

import app.paging.OnLoadMore;
import app.ui.adapter.ImageListAdapter;
import app.ui.adapter.LoadingItemAdder;

public final class ReadyCallback implements OnLoadMore {

    public final GridFragment fragment;

    public ReadyCallback(GridFragment backgroundFragment) {
        this.fragment = backgroundFragment;
    }

    @Override
    public final void onLoadMore() {
        GridFragment backgroundFragment = this.fragment;
        ImageListAdapter imageListAdapter = backgroundFragment.adapter;
        new Handler().post(new LoadingItemAdder(imageListAdapter));
        new Handler().postDelayed(new RemoveLastItemTask(backgroundFragment), 3000L);
    }
}
