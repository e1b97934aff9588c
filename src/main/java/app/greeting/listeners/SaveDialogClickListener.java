/*
 * Click listener for a dialog button: it runs the activity's performDialogAction and only then
 * dismisses the dialog, so the action runs while the dialog is still showing.
 */
package app.greeting.listeners;

import android.app.Dialog;
import android.view.View;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class SaveDialogClickListener implements View.OnClickListener {
    public final ThumbnailActivity2 activity;
    public final Dialog dialog;

    public SaveDialogClickListener(ThumbnailActivity2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        activity.performDialogAction();
        dialog.dismiss();
    }
}
