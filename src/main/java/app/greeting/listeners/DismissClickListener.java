/*
 * View click handler bound to a single dialog at construction; a tap on the attached view
 * dismisses that dialog.
 */
package app.greeting.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog click listener that dismisses the dialog.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
