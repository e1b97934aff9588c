/*
 * Shared click listener with an empty body, for views whose taps do nothing.
 */
package app.ui.listeners;

import android.view.View;

public final class NullClickListener implements View.OnClickListener {
    public static final NullClickListener instance = new NullClickListener();

    @Override
    public void onClick(View v) {
    }
}
