/*
 * Click handler that starts the rewarded-ad flow for a favourite. It first shows the progress
 * dialog, then asks MyApplication.loadAdsModel for the ads model, with a RewardAdLoader as the
 * callback that decides whether to load an ad.
 */
package app.ui.adapter;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ProgressBar;

import com.sollaren.graduationphotoeditor.MyApplication;

import app.favorites.model.FavoriteItem;

import java.util.Objects;

public final class StartRewardAdClickListener implements View.OnClickListener {
    public final TemplateTouchListener.DialogCoordinator owner;
    public final ProgressDialog progressDialog;
    public final ProgressBar progressBar;
    public final FavoriteItem favorite;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TemplateTouchListener.DialogCoordinator owner = this.owner;
        ProgressDialog progressDialog = this.progressDialog;
        ProgressBar progressBar = this.progressBar;
        FavoriteItem favorite = this.favorite;
        Objects.requireNonNull(owner);
        progressDialog.show();
        // The RewardAdLoader constructor takes the progress bar before the dialog, the reverse of
        // this class's constructor, so keep the arguments in that order.
        MyApplication.loadAdsModel(owner.owner.owner.activity, new RewardAdLoader(owner, progressBar, progressDialog, favorite));
    }

    public StartRewardAdClickListener(TemplateTouchListener.DialogCoordinator owner, ProgressDialog progressDialog, ProgressBar progressBar, FavoriteItem favorite) {
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.progressBar = progressBar;
        this.favorite = favorite;
    }
}
