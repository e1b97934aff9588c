package app.ui.listeners;

import android.app.ProgressDialog;
import android.content.DialogInterface;

/**
 * Dismiss listener that dismisses the given progress dialog.
 */
public final class ProgressDismissListener implements DialogInterface.OnDismissListener {
    public final ProgressDialog dialog;

    public ProgressDismissListener(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Closing the watched dialog also closes the progress dialog.
     */
    @Override
    public void onDismiss(DialogInterface dismissedDialog) {
        dialog.dismiss();
    }
}
