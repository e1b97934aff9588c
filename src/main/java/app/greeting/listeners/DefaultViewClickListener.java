/*
 * Empty click handler kept as one shared INSTANCE, so no view needs its own.
 */
package app.greeting.listeners;

import android.view.View;

public final class DefaultViewClickListener implements View.OnClickListener {
    public static final DefaultViewClickListener INSTANCE = new DefaultViewClickListener();

    @Override
    public void onClick(View view) {
        // Do nothing.
    }
}
