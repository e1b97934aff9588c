package app.ui.adapter;

import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
    public final ThumbnailSectionHolder holder;

    @Override
    public final void onClick(View view) {
        this.holder.outer.section.premiumDialog.dismiss();
    }

    public DialogCloseListener(ThumbnailSectionHolder holder) {
        this.holder = holder;
    }
}
