package app.ui.listeners;

import android.view.View;

/**
 * Click listener that does nothing on any click.
 */
public final class EditNoOpClickListener implements View.OnClickListener {
    public static final EditNoOpClickListener INSTANCE = new EditNoOpClickListener();

    /**
     * Shared by views that need a listener; the click changes no state.
     */
    @Override
    public void onClick(View view) {
    }
}
