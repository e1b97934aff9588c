/*
 * Holds the ShuffleFragment as the category adapter's callback and declares no methods of its own.
 */
package app.gallery;

import app.ui.adapter.CategoryAdapter;

public final class ProxyListener
  implements CategoryAdapter.CategoryCallback {
    public final ShuffleFragment fragment;

    public ProxyListener(ShuffleFragment fragment) {
        this.fragment = fragment;
    }
}
