/*
 * Opens the category screen for a story group snap, and shows a second interstitial ad first when
 * one is loaded. With an ad ready, it shows the ad and hands the snap and the ad helper to
 * SnapAdCallback. Otherwise it starts CatDataActivity with the snap's text as tag_search and its
 * ratio as Ratio, then starts loading the next interstitial.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.sollaren.graduationphotoeditor.activity.CatDataActivity;
import com.sollaren.graduationphotoeditor.model.Snap1;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;

public final class SearchClickListener implements View.OnClickListener {
    public final StoryGroupAdapter adapter;
    public final Snap1 snap;

    @Override
    public final void onClick(View view) {
        StoryGroupAdapter storiesAdapter = this.adapter;
        Snap1 snap = this.snap;
        AdAdmob_ads admobAds = new AdAdmob_ads(storiesAdapter.activity);
        if (AdAdmob_ads.secondInterstitialAd != null) {
            AdAdmob_ads.secondInterstitialAd.show(storiesAdapter.activity);
            AdAdmob_ads.secondInterstitialAd.setFullScreenContentCallback(new SnapAdCallback(storiesAdapter, snap, admobAds));
            return;
        }
        Intent intent = new Intent(storiesAdapter.activity, CatDataActivity.class);
        intent.putExtra("tag_search", snap.getText());
        intent.putExtra("Ratio", snap.getRatio());
        storiesAdapter.activity.startActivity(intent);
        admobAds.loadSecondInterstitialAd(storiesAdapter.activity);
    }

    public SearchClickListener(StoryGroupAdapter adapter, Snap1 snap) {
        this.adapter = adapter;
        this.snap = snap;
    }
}
