/*
 * Stateless click listener whose single shared INSTANCE ignores every click it receives.
 */
package app.greeting.listeners;

import android.view.View;

public final class DefaultClickListener implements View.OnClickListener {
    public static final DefaultClickListener INSTANCE = new DefaultClickListener();

    @Override
    public void onClick(View view) {
        // Do nothing.
    }
}
