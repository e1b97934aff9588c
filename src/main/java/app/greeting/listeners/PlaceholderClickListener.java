package app.greeting.listeners;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {
    /**
     * Shared, stateless click listener whose clicks have no effect.
     */
    public static final PlaceholderClickListener INSTANCE = new PlaceholderClickListener();

    @Override
    public final void onClick(View it) {
    }
}
