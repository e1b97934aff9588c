package app.ui.adapter;

import android.widget.Toast;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;

/**
 * Handles the rewarded-ad load for a premium thumbnail in TemplateAdapter2.
 */
public class AdLoadCallback implements TemplateAdapter.AdCallback {
    public final ImageTouchListener.ThumbnailSectionHolder outer;
    public final ThumbnailThumbFull thumbnail;

    public AdLoadCallback(ImageTouchListener.ThumbnailSectionHolder outer, ThumbnailThumbFull thumbnail) {
        this.outer = outer;
        this.thumbnail = thumbnail;
    }

    @Override
    public void onAdClosed() {
        // This path reports the ad as not loaded and closes both the premium and progress dialogs.
        Toast.makeText(this.outer.outer.adapter.activity, "Ad Not Loaded", Toast.LENGTH_SHORT).show();
        this.outer.outer.adapter.premiumDialog.dismiss();
        this.outer.outer.adapter.dismissProgress();
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        TemplateAdapter2 adapter = this.outer.outer.adapter;
        ThumbnailThumbFull thumbnail = this.thumbnail;
        ad.setFullScreenContentCallback(new FullScreenAdListener(adapter));
        ad.show(adapter.activity, new UnlockRewardListener(adapter, thumbnail));
        // The premium dialog closes only after both ad calls above have been made.
        this.outer.outer.adapter.premiumDialog.dismiss();
    }
}
