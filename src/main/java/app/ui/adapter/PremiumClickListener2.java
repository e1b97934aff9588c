/*
 * Handles a click on a template card. It reads the thumbnail at the holder's position when the
 * click happens. A premium value of 1 opens the premium dialog with close, no and yes buttons, and
 * the yes button hands the thumbnail to ThumbnailClickListener. Any other premium value fetches
 * the template by post id through TemplateUtils and shows its download dialog.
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

public final class PremiumClickListener2 implements View.OnClickListener {
    public final TemplateAdapter2 adapter;
    public final TemplateAdapter2.TemplateHolder holder;

    @Override
    public final void onClick(View view) {
        TemplateAdapter2 adapter = this.adapter;
        // getAdapterPosition is read at click time, so the thumbnail matches the row even if items
        // above it have moved since the bind.
        ThumbnailThumbFull thumbnailThumbFull = adapter.thumbnails.get(this.holder.getAdapterPosition());
        if (thumbnailThumbFull.getPremium() == 1) {
            ProgressDialog progressDialog = new ProgressDialog(adapter.activity);
            progressDialog.setMessage(adapter.activity.getResources().getString(R.string.plzwait));
            progressDialog.setCancelable(false);

            // Each premium click builds a new dialog and stores it in premiumDialog, which both
            // dismiss listeners close.
            adapter.premiumDialog = new Dialog(adapter.activity, R.style.MyAlertDialog);
            adapter.premiumDialog.setContentView(R.layout.dialog_layout_premium);

            adapter.premiumDialog.show();
            // The views are looked up after setContentView because iv_close, cv_no and cv_yes
            // belong to the dialog's own layout.
            ImageView closeButton = adapter.premiumDialog.findViewById(R.id.iv_close);
            LinearLayout noButton = adapter.premiumDialog.findViewById(R.id.cv_no);
            closeButton.setOnClickListener(new ManagerDismissListener(adapter));
            noButton.setOnClickListener(new CancelDismissListener(adapter));
            ((RelativeLayout) adapter.premiumDialog.findViewById(R.id.cv_yes)).setOnClickListener(new ThumbnailClickListener(adapter, thumbnailThumbFull));
            return;
        }
        int post_id = (thumbnailThumbFull.getPost_id());
        new TemplateUtils(adapter.activity);
        TemplateUtils.fetchPosters(post_id);
        TemplateUtils.showDownloadDialogNow(adapter.activity);
    }

    public PremiumClickListener2(TemplateAdapter2 adapter, TemplateAdapter2.TemplateHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
