/*
 * A stateless dialog button handler that only cancels the dialog. One shared INSTANCE is reused,
 * for example by the reset dialog's No button.
 */
package app.talnedor.listeners;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public static final DialogCancelListener INSTANCE = new DialogCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
