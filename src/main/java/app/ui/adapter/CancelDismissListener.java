/*
 * Closes the premium dialog from its "no" button, reading adapter.premiumDialog at click time
 * rather than at construction.
 */
package app.ui.adapter;

import android.view.View;

public final class CancelDismissListener implements View.OnClickListener {
    public final TemplateAdapter2 adapter;

    @Override
    public final void onClick(View view) {
        this.adapter.premiumDialog.dismiss();
    }

    public CancelDismissListener(TemplateAdapter2 adapter) {
        this.adapter = adapter;
    }
}
