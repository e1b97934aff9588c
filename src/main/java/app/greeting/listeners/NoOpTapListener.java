/*
 * Stateless tap handler that does nothing; a single shared instance serves every use.
 */
package app.greeting.listeners;

import android.view.View;

public final class NoOpTapListener implements View.OnClickListener {
    public static final NoOpTapListener instance = new NoOpTapListener();

    @Override
    public final void onClick(View view) {
    }
}
