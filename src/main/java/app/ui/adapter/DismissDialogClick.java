package app.ui.adapter;

import android.view.View;

/**
 * Closes the adapter's premium dialog, reached through the holder's outer listener, and does
 * nothing else.
 */
public final class DismissDialogClick implements View.OnClickListener {
    public final TemplateTouchListener.TemplateDialogHolder holder;

    public DismissDialogClick(TemplateTouchListener.TemplateDialogHolder templateDialogHolder) {
        this.holder = templateDialogHolder;
    }

    @Override
    public final void onClick(View view) {
        this.holder.outer.adapter.premiumDialog.dismiss();
    }
}
