/*
 * Starts a new LoadDraftsTask on the given SavedDraftFragment each time it runs.
 */
package app.gallery;

public class LoadDraftsRunnable implements Runnable {
    public final SavedDraftFragment savedDraftFragment;

    public LoadDraftsRunnable(SavedDraftFragment fragment) {
        this.savedDraftFragment = fragment;
    }

    @Override
    public void run() {
        // A fresh task is needed for each run because an AsyncTask instance can execute only once.
        savedDraftFragment.new LoadDraftsTask().execute("");
    }
}
