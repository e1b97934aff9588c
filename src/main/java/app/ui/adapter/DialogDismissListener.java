package app.ui.adapter;

import android.view.View;

/**
 * Dismisses whichever premiumDialog the section holds at click time, read from the field on each
 * click.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final ThumbnailSectionHolder holder;

    @Override
    public final void onClick(View view) {
        this.holder.outer.section.premiumDialog.dismiss();
    }

    public DialogDismissListener(ThumbnailSectionHolder holder) {
        this.holder = holder;
    }
}
