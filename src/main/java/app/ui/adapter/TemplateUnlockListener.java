package app.ui.adapter;

import android.widget.Toast;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

import app.favorites.model.FavoriteItem;

public class TemplateUnlockListener implements OnUserEarnedRewardListener {
    public final FavouriteAdapter fragment;
    public final FavoriteItem presenter;

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Toast.makeText(this.fragment.activity, "Congratulations, You Unlocked the Template.", 0).show();
        new TemplateUtils(this.fragment.activity);
        TemplateUtils.fetchPosters(this.presenter.postId);
    }

    public TemplateUnlockListener(FavouriteAdapter favouriteAdapter, FavoriteItem favoriteItem) {
        this.fragment = favouriteAdapter;
        this.presenter = favoriteItem;
    }
}
