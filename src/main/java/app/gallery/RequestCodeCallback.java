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
    public final void accept(Object obj, Object obj2, Object obj3, Object obj4) {
        GridFragment backgroundFragment = this.fragment;
        // These casts throw ClassCastException on other types, so obj2 must be an Integer and obj3
        // a String.
        Integer code = (Integer) obj2;
        String data = (String) obj3;
        Activity activity = (Activity) obj4;
        backgroundFragment.callback.onResult(code, 1001, data);
    }
}
