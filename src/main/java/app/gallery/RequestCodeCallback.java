package app.gallery;

import android.app.Activity;

import app.paging.QuadConsumer;

/**
 * Adapts the four-argument QuadConsumer to the fragment's SelectionCallback. The first and
 * fourth arguments play no part in the result.
 */
public final class RequestCodeCallback implements QuadConsumer {

    public final GridFragment fragment;

    public RequestCodeCallback(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object item, Object position, Object path, Object host) {
        GridFragment backgroundFragment = this.fragment;
        // These casts throw ClassCastException on other types, so position must be an Integer and
        // path a String.
        Integer index = (Integer) position;
        String imagePath = (String) path;
        Activity activity = (Activity) host;
        backgroundFragment.callback.onResult(index, 1001, imagePath);
    }
}
