/*
 * When a dialog is dismissed, also dismisses the progress dialog this listener holds, so closing
 * the watched dialog closes the progress one too.
 */
package app.greeting.listeners;

import android.app.ProgressDialog;
import android.content.DialogInterface;

public final class DismissProgressDialogListener implements DialogInterface.OnDismissListener {
    public final ProgressDialog dialog;

    public DismissProgressDialogListener(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.dialog.dismiss();
    }
}
