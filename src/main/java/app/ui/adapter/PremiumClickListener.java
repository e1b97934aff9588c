/*
 * Acts on a tap in a template's dialog and then dismisses that dialog in both branches. A template
 * whose premium value is 1 gets a new premium dialog, stored on the template adapter. The close,
 * no and yes buttons all act on that stored dialog, and the yes button leads to a rewarded ad for
 * this template. Any other template has its posters fetched by post id, and a download dialog is
 * shown at once.
 */
package app.ui.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;
import com.sollaren.tribephotoeditor.test.R;

final class PremiumClickListener implements View.OnClickListener {

    private final TemplateTouchListener2.TemplateDialogHolder holder;
    private final ThumbnailThumbFull template;
    private final Dialog dialog;

    PremiumClickListener(TemplateTouchListener2.TemplateDialogHolder holder, ThumbnailThumbFull template, Dialog dialog) {
        this.holder = holder;
        this.template = template;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (template.getPremium() == 1) {
            // The dialog is kept on the adapter, not in a local, because the close listener reads
            // it from there when tapped.
            holder.owner.adapter.premiumDialog = new Dialog(holder.owner.adapter.activity, R.style.MyAlertDialog);
            holder.owner.adapter.premiumDialog.setContentView(R.layout.dialog_layout_premium);
            holder.owner.adapter.premiumDialog.show();

            ImageView closeButton = holder.owner.adapter.premiumDialog.findViewById(R.id.iv_close);
            LinearLayout noButton = holder.owner.adapter.premiumDialog.findViewById(R.id.cv_no);
            closeButton.setOnClickListener(new CloseClickListener(holder));
            noButton.setOnClickListener(new DismissDialogClick(holder));


            RelativeLayout yesButton = holder.owner.adapter.premiumDialog.findViewById(R.id.cv_yes);
            yesButton.setOnClickListener(new RewardAdClickListener(holder, template));
        } else {
            int postId = template.getPost_id();
            TemplateUtils templateUtils = new TemplateUtils(holder.owner.adapter.activity);
            templateUtils.fetchPosters(postId);
            templateUtils.showDownloadDialogNow(holder.owner.adapter.activity);
        }
        // Runs after either branch, so the template dialog closes even while the premium dialog
        // stays open.
        dialog.dismiss();
    }

}
