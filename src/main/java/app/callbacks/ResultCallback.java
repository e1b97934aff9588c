/*
 * Listener told when a string item is added or removed.
 */
package app.callbacks;

public interface ResultCallback {
    void onItemAdded(String item);

    void onItemRemoved(String item);
}
