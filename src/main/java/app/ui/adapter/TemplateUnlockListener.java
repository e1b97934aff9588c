/*
 * Reward listener for a favourite template. When the user earns the reward, it shows a
 * congratulation toast and has TemplateUtils fetch posters for the favourite's postId.
 */
package app.ui.adapter;

import android.widget.Toast;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

import app.favorites.model.FavoriteItem;

public class TemplateUnlockListener implements OnUserEarnedRewardListener {
    public final FavouriteAdapter adapter;
    public final FavoriteItem favorite;

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Toast.makeText(this.adapter.activity, "Congratulations, You Unlocked the Template.", Toast.LENGTH_SHORT).show();
        // The TemplateUtils object is made from the activity just before the static call and is
        // not kept.
        new TemplateUtils(this.adapter.activity);
        TemplateUtils.fetchPosters(this.favorite.postId);
    }

    public TemplateUnlockListener(FavouriteAdapter adapter, FavoriteItem favorite) {
        this.adapter = adapter;
        this.favorite = favorite;
    }
}
