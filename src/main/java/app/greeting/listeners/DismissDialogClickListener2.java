/*
 * Click listener that closes the dialog given at construction; the clicked view is ignored, so any
 * view can trigger it.
 */
package app.greeting.listeners;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
