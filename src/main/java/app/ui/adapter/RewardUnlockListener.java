/*
 * Runs when the user earns the reward from a template's rewarded ad. It shows a toast, fetches
 * that template's thumbnails by post id and shows the download dialog on the adapter's activity.
 */
package app.ui.adapter;

import android.widget.Toast;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

class RewardUnlockListener implements OnUserEarnedRewardListener {
    private final TemplateAdapter adapter;
    private final ThumbnailThumbFull template;

    RewardUnlockListener(TemplateAdapter adapter, ThumbnailThumbFull template) {
        this.adapter = adapter;
        this.template = template;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        Toast.makeText(adapter.activity, "Congratulations, You Unlocked the Template.", Toast.LENGTH_SHORT).show();
        // The post id comes from the template captured at construction, not from the adapter's
        // current rows.
        int postId = this.template.getPost_id();
        TemplateUtils templateUtils = new TemplateUtils(adapter.activity);
        templateUtils.fetchThumbnails(postId);
        templateUtils.showDownloadDialogNow(adapter.activity);
    }
}
