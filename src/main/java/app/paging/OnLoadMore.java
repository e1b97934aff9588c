/*
 * Callback that EndlessScrollListener invokes when more items should be loaded.
 */
package app.paging;

public interface OnLoadMore {
    void onLoadMore();
}
