package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Click handler that dismisses the dialog given at construction.
 */
public final class DismissDialogListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Only dismisses the dialog; nothing else changes.
     */
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
