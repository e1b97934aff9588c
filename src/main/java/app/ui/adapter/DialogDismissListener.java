package app.ui.adapter;

import android.view.View;

/**
 * Dismisses whichever premiumDialog the adapter holds at click time, read from the field on each
 * click.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final ImageTouchListener.ThumbnailSectionHolder holder;

    @Override
    public final void onClick(View view) {
        this.holder.outer.adapter.premiumDialog.dismiss();
    }

    public DialogDismissListener(ImageTouchListener.ThumbnailSectionHolder holder) {
        this.holder = holder;
    }
}
