/*
 * Stateless click handler that does nothing, with a shared INSTANCE. It behaves exactly like
 * EmptyClickListener.
 */
package app.ui.listeners;

import android.view.View;

// No-op click listener
public final class PlaceholderClickListener implements View.OnClickListener {
    public static final PlaceholderClickListener INSTANCE = new PlaceholderClickListener();

    @Override
    public final void onClick(View view) {
    }
}
