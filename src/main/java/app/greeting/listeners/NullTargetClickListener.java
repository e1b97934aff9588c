package app.greeting.listeners;

import android.view.View;

/**
 * Shared, stateless click listener whose clicks have no effect.
 */
public final class NullTargetClickListener implements View.OnClickListener {
    public static final NullTargetClickListener INSTANCE = new NullTargetClickListener();

    @Override
    public final void onClick(View it) {
    }
}
