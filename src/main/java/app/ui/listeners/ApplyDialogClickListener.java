/*
 * Click handler that starts ThumbnailActivity's image picking and then dismisses the given dialog.
 * The pick call runs first, while the dialog is still showing.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

// Triggers pickImage in ThumbnailActivity and dismisses the dialog
public final class ApplyDialogClickListener implements View.OnClickListener {
    public final ThumbnailActivity activity;
    public final Dialog dialog;

    public ApplyDialogClickListener(ThumbnailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.pickImage();
        dialog.dismiss();
    }
}
