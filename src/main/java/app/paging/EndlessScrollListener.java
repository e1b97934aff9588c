/*
 * RecyclerView scroll listener that asks for the next page when a downward scroll brings the last
 * visible item within threshold positions of the end. It fires OnLoadMore once and then sets
 * isLoading, which blocks further calls until the caller clears isLoading after the page arrives.
 */
package app.paging;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView.LayoutManager layoutManager;
    public boolean isLoading;
    /**
     * Number of items from the end that triggers loading; the grid constructor multiplies it by
     * the span count, so it equals five rows of items.
     */
    public int threshold = 5;
    public int lastPosition;
    public OnLoadMore listener;

    public EndlessScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // scaled by the span count, e.g. 3 spans turn 5 into 15
        this.threshold = layoutManager.getSpanCount() * this.threshold;
    }

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls are checked; an upward scroll or a dy of zero does nothing.
        if (dy > 0) {
            int itemCount = this.layoutManager.getItemCount();
            if (this.layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) this.layoutManager;
                // last visible child of each span
                int[] lastPositions = manager.findLastVisibleItemPositions(null);

                int pos = 0;
                // Keeps the largest of the per-span last visible positions.
                for (int i = 0; i < lastPositions.length; i++) {
                    if (i == 0) {
                        pos = lastPositions[i];
                    } else if (lastPositions[i] > pos) {
                        pos = lastPositions[i];
                    }
                }

                lastPosition = pos;
            } else if (this.layoutManager instanceof GridLayoutManager) {
                GridLayoutManager manager = (GridLayoutManager) this.layoutManager;
                lastPosition = manager.findLastVisibleItemPosition();
            } else if (this.layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager manager = (LinearLayoutManager) this.layoutManager;
                lastPosition = manager.findLastVisibleItemPosition();
            }

            // Example: with 40 items, a last visible position of 25 and a threshold of 15, the
            // check is 40 <= 40, so loading starts. isLoading is set even when no listener is
            // attached.
            if (!isLoading && itemCount <= lastPosition + threshold) {
                if (listener != null) {
                    listener.onLoadMore();
                }
                isLoading = true;
            }
        }
    }
}
