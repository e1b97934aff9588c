package app.ui.listeners;

import android.view.View;

/**
 * Click listener that does nothing on any click.
 */
public final class MenuNoOpClickListener implements View.OnClickListener {
    public static final MenuNoOpClickListener INSTANCE = new MenuNoOpClickListener();

    /**
     * Shared by views that need a listener; the click changes no state.
     */
    @Override
    public void onClick(View view) {
    }
}
