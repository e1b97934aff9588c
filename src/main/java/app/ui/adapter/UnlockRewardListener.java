/*
 * Runs when the user earns the reward for a TemplateAdapter2 tile's ad. It shows a congratulation
 * toast, then starts fetching the template's thumbnails by post id through TemplateUtils. Right
 * after starting that call, it shows the download dialog on the same activity.
 */
package app.ui.adapter;

import android.widget.Toast;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

public class UnlockRewardListener implements OnUserEarnedRewardListener {
    public final ThumbnailThumbFull thumbnail;
    public final TemplateAdapter2 adapter;

    public UnlockRewardListener(TemplateAdapter2 adapter, ThumbnailThumbFull thumbnail) {
        super();

        this.adapter = adapter;
        this.thumbnail = thumbnail;
    }
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {

        Toast.makeText(adapter.activity, "Congratulations, You Unlocked the Template.", Toast.LENGTH_SHORT).show();

        int postId = this.thumbnail.getPost_id();
            new TemplateUtils(adapter.activity).fetchThumbnails(postId);
            TemplateUtils.showDownloadDialogNow(adapter.activity);


    }
}
