/*
 * Shared no-op click listener: a view given INSTANCE reacts to clicks with no action.
 */
package app.greeting.listeners;

import android.view.View;

public final class DefaultButtonClickListener implements View.OnClickListener {
    public static final DefaultButtonClickListener INSTANCE = new DefaultButtonClickListener();

    @Override
    public void onClick(View view) {
        // Do nothing.
    }
}
