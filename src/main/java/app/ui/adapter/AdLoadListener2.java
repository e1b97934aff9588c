/*
 * Handles the result of a rewarded-ad load for one template tile. On success it attaches the
 * full-screen and reward listeners and shows the ad over the adapter's activity. On failure it
 * shows a short notice and hides the progress dialog, and in both cases it closes the premium
 * dialog.
 */
package app.ui.adapter;

import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;

public class AdLoadListener2 implements TemplateAdapter.AdCallback {
    public final TemplateAdapter2 host;

    public final ThumbnailThumbFull thumbnail;

    public AdLoadListener2(TemplateAdapter2 adapter, ThumbnailThumbFull thumbnail) {
        super();

        this.host = adapter;
        this.thumbnail = thumbnail;
    }


    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        rewardedAd.setFullScreenContentCallback(new FullScreenAdListener(host));
        rewardedAd.show(host.activity, new UnlockRewardListener(host, thumbnail));
        // Dismissed after show() is called, so the prompt closes while the ad takes over the
        // screen.
        host.premiumDialog.dismiss();
    }

    @Override
    public void onAdClosed() {
        // TemplateAdapter2.showRewardAd calls this when the load fails, so the notice reports a
        // failed load rather than a closed ad.
        Toast.makeText(host.activity, "Ad Not Loaded", Toast.LENGTH_SHORT).show();
        host.premiumDialog.dismiss();
        host.dismissProgress();

    }
}
