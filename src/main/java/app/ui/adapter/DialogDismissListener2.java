/*
 * Dismisses its dialog on click; it serves as the delete dialog's cancel button and leaves the
 * file and the list untouched.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener2 implements View.OnClickListener {
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public DialogDismissListener2(Dialog dialog) {
        this.dialog = dialog;
    }
}
