package app.gallery;

import com.sollaren.graduationphotoeditor.model.BackgroundImage;

import java.util.ArrayList;

import app.ui.adapter.ImageListAdapter;

/**
 * Removes the trailing loading item of the image list, shows the next page and ends the loading
 * state.
 */
public final class RemoveLastItemRunnable implements Runnable {
    public final GridFragment2 host;

    @Override
    public final void run() {
        GridFragment2 fragment = host;

        ImageListAdapter adapter = fragment.adapter;
        ArrayList<BackgroundImage> images = adapter.images;
        // Throws if images is empty, so this must only run while a trailing item exists.
        images.remove(images.size() - 1);
        // After removal the new size equals the removed index: 6 items, index 5 removed, size is
        // now 5.
        adapter.notifyItemRemoved(adapter.images.size());
        fragment.pagedImages.loadMoreImages();

        fragment.adapter.notifyDataSetChanged();
        fragment.adapter.notifyDataSetChanged();

        // Clearing loading allows the next page to be requested.
        fragment.scrollListener.isLoading = false;
    }

    public RemoveLastItemRunnable(GridFragment2 fragment) {
        super();
        this.host = fragment;
    }
}
