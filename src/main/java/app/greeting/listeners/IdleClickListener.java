package app.greeting.listeners;

import android.view.View;

/**
 * Shared, stateless click listener whose clicks have no effect.
 */
public final class IdleClickListener implements View.OnClickListener {
    public static final IdleClickListener INSTANCE = new IdleClickListener();

    @Override
    public final void onClick(View it) {
    }
}
