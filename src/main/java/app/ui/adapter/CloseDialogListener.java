/*
 * Closes the premium dialog kept on the favourites adapter when its close icon is tapped. It
 * reaches the dialog through the coordinator's touch listener and that listener's adapter.
 */
package app.ui.adapter;

import android.view.View;

public final class CloseDialogListener implements View.OnClickListener {

    public final TemplateTouchListener.DialogCoordinator holder;

    public final void onClick(View view) {
        this.holder.owner.owner.dialog.dismiss();
    }

    public CloseDialogListener(TemplateTouchListener.DialogCoordinator coordinator) {
        super();
        this.holder = coordinator;
    }
}
