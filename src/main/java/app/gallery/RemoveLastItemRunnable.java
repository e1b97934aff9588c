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
        GridFragment2 p0 = host;

        ImageListAdapter adapter = p0.adapter;
        ArrayList<BackgroundImage> images = adapter.images;
        // Throws if images is empty, so this must only run while a trailing item exists.
        images.remove(images.size() - 1);
        // After removal the new size equals the removed index: 6 items, index 5 removed, size is
        // now 5.
        adapter.notifyItemRemoved(adapter.images.size());
        p0.pagedImages.loadMoreImages();

        p0.adapter.notifyDataSetChanged();
        p0.adapter.notifyDataSetChanged();

        // Clearing loading allows the next page to be requested.
        p0.scrollListener.isLoading = false;
    }

    public RemoveLastItemRunnable(GridFragment2 p0) {
        super();
        this.host = p0;
    }
}
