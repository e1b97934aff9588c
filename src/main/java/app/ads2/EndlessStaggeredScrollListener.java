package app.ads2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page once a forward scroll shows the grid's last item, unless a page is
 * loading or the last page is in.
 */
public abstract class EndlessStaggeredScrollListener extends RecyclerView.OnScrollListener {
    public final StaggeredGridLayoutManager layoutManager;

    public EndlessStaggeredScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || isLoading() || isLastPage()) {
            return;
        }
        int last = 0;
        for (int position : layoutManager.findLastVisibleItemPositions(null)) {
            last = Math.max(last, position);
        }
        if (last >= layoutManager.getItemCount() - 1) {
            loadNextPage();
        }
    }

    public abstract void loadNextPage();

    public abstract boolean isLoading();

    public abstract boolean isLastPage();
}
