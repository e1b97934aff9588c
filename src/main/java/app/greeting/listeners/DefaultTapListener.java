/*
 * No-op click listener; one shared INSTANCE serves any view that needs an empty handler.
 */
package app.greeting.listeners;

import android.view.View;

public final class DefaultTapListener implements View.OnClickListener {
    public static final DefaultTapListener INSTANCE = new DefaultTapListener();

    @Override
    public void onClick(View view) {
        // do nothing.
    }
}
