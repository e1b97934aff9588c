/*
 * Dismisses the adapter's current premiumDialog when clicked, reading the field through
 * holder.outer at click time rather than at construction.
 */
package app.ui.adapter;

import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
    public final ImageTouchListener.ThumbnailSectionHolder holder;

    @Override
    public final void onClick(View view) {
        this.holder.outer.adapter.premiumDialog.dismiss();
    }

    public DialogCloseListener(ImageTouchListener.ThumbnailSectionHolder holder) {
        this.holder = holder;
    }
}
