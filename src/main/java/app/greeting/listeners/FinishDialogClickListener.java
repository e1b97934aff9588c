/*
 * A click handler that closes the ThumbnailActivity2 and then dismisses the dialog it was built
 * with.
 */
package app.greeting.listeners;

import android.app.Dialog;
import android.view.View;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class FinishDialogClickListener implements View.OnClickListener {
    public final ThumbnailActivity2 activity;
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
        public final void onClick(View v) {
            // finish only schedules the activity to close, so the dialog can still be dismissed in
            // the same call.
            activity.finish();
            dialog.dismiss();
        }

    public FinishDialogClickListener(ThumbnailActivity2 thumbnailActivity2, Dialog dialog) {
            this.activity = thumbnailActivity2;
            this.dialog = dialog;
    }

}
