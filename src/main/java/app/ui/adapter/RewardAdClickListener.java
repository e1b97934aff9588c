package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;
import com.sollaren.tribephotoeditor.test.R;

/**
 * Starts loading a rewarded ad for a template. TemplateAdLoadCallback receives the load result
 * together with the callback built for this thumbnail.
 */
public final class RewardAdClickListener implements View.OnClickListener {
    public final TemplateTouchListener2.TemplateDialogHolder holder;
    public final ThumbnailThumbFull thumbnail;

    public RewardAdClickListener(TemplateTouchListener2.TemplateDialogHolder templateDialogHolder, ThumbnailThumbFull thumbnailThumbFull) {
        this.holder = templateDialogHolder;
        this.thumbnail = thumbnailThumbFull;
    }

    @Override
    public final void onClick(View view) {
        TemplateTouchListener2.TemplateDialogHolder holder = this.holder;
        ThumbnailThumbFull thumbnail = this.thumbnail;
        // The progress dialog is shown before the load begins, so the wait is visible.
        holder.owner.adapter.progressDialog.show();
        TemplateAdapter adapter = holder.owner.adapter;
        RewardAdCallback callback = new RewardAdCallback(holder, thumbnail);
        b.h.b.b.a.f_2.a builder = new b.h.b.b.a.f_2.a();
        b.h.b.b.a.f_2 request = new b.h.b.b.a.f_2(builder);
        Activity activity = adapter.activity;
        // Load a rewarded ad for the ad unit kept in resources.
        b.h.b.b.a.g0.b_2.a(activity, activity.getString(R.string.rev_ad), request, new TemplateAdLoadCallback(adapter, callback));
    }
}
