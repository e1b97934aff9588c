package app.ui.adapter;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final DialogCoordinator owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Closes the dialog owned by the favourites adapter, reached through the coordinator's
        // host.
        this.owner.host.adapter.dialog.dismiss();
    }

    public DismissDialogClickListener(DialogCoordinator dialogCoordinator) {
        this.owner = dialogCoordinator;
    }
}
