package app.ui.adapter;

public final class NotifyItemChangedRunnable implements Runnable {
    public final FavouriteAdapter fragment;

    @Override // java.lang.Runnable
    public final void run() {
        FavouriteAdapter fragment = this.fragment;
        fragment.notifyDataSetChanged();
    }

    public NotifyItemChangedRunnable(FavouriteAdapter favouriteAdapter) {
        this.fragment = favouriteAdapter;
    }
}
