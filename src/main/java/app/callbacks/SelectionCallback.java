/*
 * Single-method callback that reports a position, a result code and a path.
 */
package app.callbacks;

public interface SelectionCallback {
    void onResult(int position, int code, String path);
}
