/*
 * Runnable that makes the favourites adapter rebind every row through notifyDataSetChanged, rather
 * than report a single item change.
 */
package app.ui.adapter;

public final class NotifyItemChangedRunnable implements Runnable {
    public final FavouriteAdapter adapter;

    @Override // java.lang.Runnable
    public final void run() {
        this.adapter.notifyDataSetChanged();
    }

    public NotifyItemChangedRunnable(FavouriteAdapter adapter) {
        this.adapter = adapter;
    }
}
