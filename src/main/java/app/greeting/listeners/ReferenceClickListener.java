/*
 * Singleton click listener with an empty onClick; any view using it does nothing when tapped.
 */
package app.greeting.listeners;

import android.view.View;

public final class ReferenceClickListener implements View.OnClickListener {
    public static final ReferenceClickListener INSTANCE = new ReferenceClickListener();

    @Override
    public final void onClick(View it) {
    }
}
