package app.gallery;

import app.ui.adapter.ImageListAdapter;

import com.sollaren.graduationphotoeditor.model.BackgroundImage;

import java.util.ArrayList;

/**
 * Runs after the load-more delay. It drops the trailing entry, shows the next page and clears
 * isLoading so another page can be requested.
 */
public final class RemoveLastItemTask implements Runnable {

    public final GridFragment fragment;

    public RemoveLastItemTask(GridFragment backgroundFragment) {
        this.fragment = backgroundFragment;
    }

    @Override
    public final void run() {
        GridFragment backgroundFragment = this.fragment;
        ImageListAdapter imageListAdapter = backgroundFragment.adapter;
        ArrayList<BackgroundImage> images = imageListAdapter.images;
        // Throws IndexOutOfBoundsException on an empty list, so at least one entry must be
        // present.
        images.remove(images.size() - 1);
        // After removal, size() equals the removed entry's old index: with 10 entries, index 9 is
        // removed and 9 is notified.
        imageListAdapter.notifyItemRemoved(imageListAdapter.images.size());
        backgroundFragment.pagedImages.loadMoreImages();
        backgroundFragment.adapter.notifyDataSetChanged();
        backgroundFragment.adapter.notifyDataSetChanged();
        backgroundFragment.scrollListener.isLoading = false;
    }
}
