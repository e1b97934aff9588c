/*
 * Shared no-op click listener: taps on views that use it are accepted and ignored.
 */
package app.ui.listeners;

import android.view.View;

public final class PassiveClickListener implements View.OnClickListener {
    public static final PassiveClickListener instance = new PassiveClickListener();

    @Override
    public void onClick(View v) {
    }
}
