package app.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;
import com.sollaren.tribephotoeditor.test.R;

/**
 * Starts loading a rewarded ad for a template. TemplateAdLoadCallback receives the load result
 * together with the callback built for this thumbnail.
 */
public final class RewardAdClickListener implements View.OnClickListener {
    public final TemplateTouchListener2.TemplateDialogHolder holder;
    public final ThumbnailThumbFull thumbnail;

    public RewardAdClickListener(TemplateTouchListener2.TemplateDialogHolder holder, ThumbnailThumbFull thumbnail) {
        this.holder = holder;
        this.thumbnail = thumbnail;
    }

    @Override
    public final void onClick(View view) {
        TemplateTouchListener2.TemplateDialogHolder holder = this.holder;
        ThumbnailThumbFull thumbnail = this.thumbnail;
        // The progress dialog is shown before the load begins, so the wait is visible.
        holder.owner.adapter.progressDialog.show();
        TemplateAdapter adapter = holder.owner.adapter;
        RewardAdCallback callback = new RewardAdCallback(holder, thumbnail);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        Activity activity = adapter.activity;
        // Load a rewarded ad for the ad unit kept in resources.
        RewardedAd.load(activity, activity.getString(R.string.rev_ad), request, new TemplateAdLoadCallback(adapter, callback));
    }
}
