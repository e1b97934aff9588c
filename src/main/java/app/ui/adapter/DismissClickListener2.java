/*
 * Dismisses the dialog it was constructed with on any click, whichever view was tapped.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final Dialog dialog;

    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    public DismissClickListener2(Dialog dialog) {
        super();

        this.dialog = dialog;
    }
}
