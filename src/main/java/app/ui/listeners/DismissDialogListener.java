/*
 * Click handler that dismisses the Dialog it was built with. The dialog is fixed at construction
 * and is not looked up later.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

// Dismisses the dialog passed to it
public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
