package app.callbacks;

/**
 * argument meanings are fixed by the implementers, not by this interface
 */
public interface SelectionCallback {
    void onResult(int i, int i2, String str);
}
