package app.ui.adapter;

import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;

/**
 * Handles the rewarded-ad load for a premium template in TemplateAdapter: a loaded ad is shown and
 * the template unlocked on reward; either way the premium dialog closes.
 */
public class RewardAdCallback implements TemplateAdapter.AdCallback {
    public final TemplateTouchListener2.TemplateDialogHolder holder;
    public final ThumbnailThumbFull thumbnail;

    public RewardAdCallback(TemplateTouchListener2.TemplateDialogHolder holder, ThumbnailThumbFull thumbnail) {
        this.holder = holder;
        this.thumbnail = thumbnail;
    }

    @Override
    public void onAdClosed() {
        // Reached when the ad did not load, so the template stays locked.
        Toast.makeText(holder.owner.adapter.activity, "Ad Not Loaded", Toast.LENGTH_SHORT).show();
        holder.owner.adapter.premiumDialog.dismiss();
        holder.owner.adapter.dismissProgress();
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        TemplateAdapter adapter = holder.owner.adapter;
        ad.setFullScreenContentCallback(new AdLoadListener(adapter));
        ad.show(adapter.activity, new RewardUnlockListener(adapter, thumbnail));
        adapter.premiumDialog.dismiss();
    }
}
