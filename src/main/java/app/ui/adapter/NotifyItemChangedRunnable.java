package app.ui.adapter;

public final class NotifyItemChangedRunnable implements Runnable {
    public final FavouriteAdapter fragment;
    public final int position;

    @Override // java.lang.Runnable
    public final void run() {
        FavouriteAdapter fragment = this.fragment;
        fragment.notifyDataSetChanged();
    }

    public NotifyItemChangedRunnable(FavouriteAdapter favouriteAdapter, int i) {
        this.fragment = favouriteAdapter;
        this.position = i;
    }
}
