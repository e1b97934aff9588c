package app.ui.adapter;

public final class LoadingItemAdder implements Runnable {
    public final ImageListAdapter adapter;

    public LoadingItemAdder(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        ImageListAdapter adapter = this.adapter;
        // A null entry stands for the loading row at the end of the list.
        adapter.images.add(null);
        // The index passed is the new last position, list size minus one.
        adapter.notifyItemInserted(adapter.images.size() - 1);
    }
}
