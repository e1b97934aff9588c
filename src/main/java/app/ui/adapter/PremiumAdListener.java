/*
 * Handles the rewarded-ad load result for a premium favourite. Both outcomes close the given
 * progress dialog and the premium dialog held by the favourites adapter. A loaded ad first gets an
 * InterstitialAdCallback and is shown with a TemplateUnlockListener for the template. A failed
 * load shows an "Ad Not Loaded" notice instead.
 */
package app.ui.adapter;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.favorites.model.FavoriteItem;

import com.google.android.gms.ads.rewarded.RewardedAd;

public class PremiumAdListener implements TemplateAdapter.AdCallback {
    /**
     * The adapter is reached as holder.owner.owner: coordinator, then touch listener, then that
     * listener's FavouriteAdapter.
     */
    public final TemplateTouchListener.DialogCoordinator holder;
    public final ProgressDialog progressDialog;
    public final FavoriteItem template;

    public PremiumAdListener( TemplateTouchListener.DialogCoordinator coordinator, ProgressDialog dialog, FavoriteItem item) {
        super();

        this.holder = coordinator;
        this.progressDialog = dialog;
        this.template = item;
    }


    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        progressDialog.dismiss();

        rewardedAd.setFullScreenContentCallback(new InterstitialAdCallback(holder.owner.owner));
        rewardedAd.show(holder.owner.owner.activity, new TemplateUnlockListener(holder.owner.owner, template));
        holder.owner.owner.dialog.dismiss();
    }

    @Override
    public void onAdClosed() {
        progressDialog.dismiss();
        Toast.makeText(holder.owner.owner.activity, "Ad Not Loaded", Toast.LENGTH_SHORT).show();
        holder.owner.owner.dialog.dismiss();

    }
}
