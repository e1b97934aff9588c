/*
 * Attached by PremiumClickListener2 to the premium dialog's close icon.
 */
package app.ui.adapter;

import android.view.View;

public final class ManagerDismissListener implements View.OnClickListener {
    public final TemplateAdapter2 adapter;

    @Override
    public final void onClick(View view) {
        // Dismisses whichever dialog was last stored in premiumDialog.
        this.adapter.premiumDialog.dismiss();
    }

    public ManagerDismissListener(TemplateAdapter2 adapter) {
        this.adapter = adapter;
    }
}
