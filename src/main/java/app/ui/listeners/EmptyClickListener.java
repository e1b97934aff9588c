/*
 * Stateless click handler that does nothing. The shared INSTANCE can be reused for any view.
 */
package app.ui.listeners;

import android.view.View;

// No-op click listener
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
