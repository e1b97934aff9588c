/*
 * Stateless handler for a dialog button that cancels whichever dialog delivered the click.
 */
package app.greeting.listeners;

import android.content.DialogInterface;

/**
 * Dialog button click listener for cancel action.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance is enough because no state is held.
     */
    public static final CancelDialogListener instance = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
