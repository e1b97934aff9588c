/*
 * Shared dialog button listener that cancels the dialog, which runs any cancel listener before the
 * dialog is dismissed.
 */
package app.ui.listeners;

import android.content.DialogInterface;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public static final CancelDialogClickListener instance = new CancelDialogClickListener();

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
