/*
 * Click handler for a confirmation dialog. It calls finish on ThumbnailActivity and then dismisses
 * the dialog, so the dialog closes after finish has been requested on its host.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

// Finishes ThumbnailActivity and dismisses the confirmation dialog
public final class FinishDialogClickListener implements View.OnClickListener {
    public final ThumbnailActivity activity;
    public final Dialog dialog;

    public FinishDialogClickListener(ThumbnailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
        dialog.dismiss();
    }
}
