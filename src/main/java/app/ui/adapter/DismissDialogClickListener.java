/*
 * Click listener that dismisses the dialog held by the FavouriteAdapter, which it reaches through
 * three owner links from the stored DialogCoordinator.
 */
package app.ui.adapter;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final TemplateTouchListener.DialogCoordinator owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.owner.owner.owner.dialog.dismiss();
    }

    public DismissDialogClickListener(TemplateTouchListener.DialogCoordinator dialogCoordinator) {
        this.owner = dialogCoordinator;
    }
}
