package app.gallery;

import android.app.Activity;

import app.paging.QuadConsumer;

/**
 * Adapts the four-argument QuadConsumer to start the fragment's requestLauncher. The first and
 * fourth arguments play no part in the launch.
 */
public final class RequestCodeCallback implements QuadConsumer {

    public final BackgroundFragment fragment;

    public RequestCodeCallback(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj, Object obj2, Object obj3, Object obj4) {
        BackgroundFragment backgroundFragment = this.fragment;
        // These casts throw ClassCastException on other types, so obj2 must be an Integer and obj3
        // a String.
        Integer code = (Integer) obj2;
        String data = (String) obj3;
        Activity activity = (Activity) obj4;
        backgroundFragment.requestLauncher.launch(code, 1001, data);
    }
}
