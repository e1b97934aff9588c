package app.callbacks;

/**
 * each callback receives a single string naming the affected item
 */
public interface ResultCallback {
    void onItemAdded(String str);

    void onItemRemoved(String str);
}
