/*
 * Closes the template adapter's current premium dialog, reached through the holder's owner and
 * read only at tap time.
 */
package app.ui.adapter;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    private final TemplateTouchListener2.TemplateDialogHolder holder;

    CloseClickListener(TemplateTouchListener2.TemplateDialogHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.owner.adapter.premiumDialog.dismiss();
    }

}
