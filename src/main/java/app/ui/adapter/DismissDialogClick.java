package app.ui.adapter;

import android.view.View;

/**
 * Closes the adapter's premium dialog, reached through the holder's owner listener, and does
 * nothing else.
 */
public final class DismissDialogClick implements View.OnClickListener {
    public final TemplateTouchListener2.TemplateDialogHolder holder;

    public DismissDialogClick(TemplateTouchListener2.TemplateDialogHolder templateDialogHolder) {
        this.holder = templateDialogHolder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.owner.adapter.premiumDialog.dismiss();
    }
}
