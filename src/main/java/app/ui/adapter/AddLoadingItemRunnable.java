package app.ui.adapter;

public final class AddLoadingItemRunnable implements Runnable {
    public final LoadingListAdapter target;

    @Override // java.lang.Runnable
    public final void run() {
        LoadingListAdapter loadingListAdapter = this.target;
        // a null entry stands for the loading row at the end of the list
        loadingListAdapter.images.add(null);
        // The index passed is size minus one, which is the null row's slot. Growing from 3 to 4
        // items passes 3.
        loadingListAdapter.notifyItemInserted(loadingListAdapter.images.size() - 1);
    }

    public AddLoadingItemRunnable(LoadingListAdapter loadingListAdapter) {
        this.target = loadingListAdapter;
    }
}
