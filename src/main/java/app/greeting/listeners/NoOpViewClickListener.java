/*
 * Stateless click handler with an empty body that consumes taps without any effect, shared through
 * one instance.
 */
package app.greeting.listeners;

import android.view.View;

/**
 * Click listener that does nothing.
 */
public final class NoOpViewClickListener implements View.OnClickListener {
    public static final NoOpViewClickListener instance = new NoOpViewClickListener();

    @Override
    public final void onClick(View view) {
    }
}
