/*
 * Handles a tap on a thumbnail inside a dialog. A premium thumbnail opens the adapter's premium
 * dialog, whose close and no buttons dismiss it and whose yes button goes to
 * ThumbnailSelectListener. Any other thumbnail fetches its posters through TemplateUtils and shows
 * its download dialog. The dialog passed in is dismissed in either case, after the new dialog has
 * been shown.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;
import com.sollaren.tribephotoeditor.test.R;

public final class TemplateClickListener2 implements View.OnClickListener {
    public final ImageTouchListener.ThumbnailSectionHolder holder;
    public final ThumbnailThumbFull thumbnail;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        ImageTouchListener.ThumbnailSectionHolder holder = this.holder;
        ThumbnailThumbFull thumbnail = this.thumbnail;
        Dialog dialog = this.dialog;
        // Only a premium value of exactly 1 takes the premium path; 0 or any other value goes to
        // the download path.
        if (thumbnail.getPremium() == 1) {
            ProgressDialog progressDialog = new ProgressDialog(holder.outer.adapter.activity);
            progressDialog.setMessage(holder.outer.adapter.activity.getResources().getString(R.string.plzwait));
            progressDialog.setCancelable(false);
            // Each tap replaces the adapter's premiumDialog. The close, no and yes listeners read
            // that field when clicked, so they act on the latest dialog.
            holder.outer.adapter.premiumDialog = new Dialog(holder.outer.adapter.activity, R.style.MyAlertDialog);
            holder.outer.adapter.premiumDialog.setContentView(R.layout.dialog_layout_premium);
            // Shown before the listeners are wired; the buttons are looked up from the content set
            // just above.
            holder.outer.adapter.premiumDialog.show();

            ImageView btnClose = holder.outer.adapter.premiumDialog.findViewById(R.id.iv_close);
            LinearLayout btnNo = holder.outer.adapter.premiumDialog.findViewById(R.id.cv_no);
            btnClose.setOnClickListener(new DialogCloseListener(holder));
            btnNo.setOnClickListener(new DialogDismissListener(holder));
            RelativeLayout btnYes = holder.outer.adapter.premiumDialog.findViewById(R.id.cv_yes);
            btnYes.setOnClickListener(new ThumbnailSelectListener(holder, thumbnail));
        } else {
            // fetchPosters is called with the thumbnail's post id before the download dialog is
            // shown.
            TemplateUtils templateUtils = new TemplateUtils(holder.outer.adapter.activity);
            templateUtils.fetchPosters(thumbnail.getPost_id());
            templateUtils.showDownloadDialogNow(holder.outer.adapter.activity);
        }
        // Runs for both branches, so the thumbnail dialog closes whether the premium dialog opened
        // or the download path started.
        dialog.dismiss();
    }

    public TemplateClickListener2(ImageTouchListener.ThumbnailSectionHolder holder, ThumbnailThumbFull thumbnail, Dialog dialog) {
        this.holder = holder;
        this.thumbnail = thumbnail;
        this.dialog = dialog;
    }
}
