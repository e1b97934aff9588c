/*
 * Shared do-nothing click listener; setting it makes the view clickable but triggers no action.
 */
package app.ui.listeners;

import android.view.View;

public final class EmptyClickListener2 implements View.OnClickListener {
    public static final EmptyClickListener2 instance = new EmptyClickListener2();

    @Override
    public void onClick(View v) {
    }
}
