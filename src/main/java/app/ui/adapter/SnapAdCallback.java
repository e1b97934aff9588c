/*
 * Full-screen callbacks for the shared second interstitial shown from a story group. Both outcomes
 * clear the static AdAdmob_ads.secondInterstitialAd slot and start a fresh load, so the next show
 * has an ad to use. Only a dismissal opens CatDataActivity for the group first.
 */
package app.ui.adapter;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.sollaren.graduationphotoeditor.activity.CatDataActivity;
import com.sollaren.graduationphotoeditor.model.Snap1;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;

public class SnapAdCallback extends FullScreenContentCallback {
    public final StoryGroupAdapter adapter;
    public final Snap1 snap;
    public final AdAdmob_ads adManager;

    public SnapAdCallback(StoryGroupAdapter adapter, Snap1 snap, AdAdmob_ads adManager) {
        this.adapter = adapter;
        this.snap = snap;
        this.adManager = adManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("HomeFragment", "Ad dismissed fullscreen content.");
        // Passes the group's text as tag_search and its ratio as Ratio to the category screen.
        Intent intent = new Intent(this.adapter.activity, CatDataActivity.class);
        intent.putExtra("tag_search", this.snap.getText());
        intent.putExtra("Ratio", this.snap.getRatio());
        this.adapter.activity.startActivity(intent);
        AdAdmob_ads.secondInterstitialAd = null;
        this.adManager.loadSecondInterstitialAd(this.adapter.activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show does not navigate; the user stays on the current screen.
        Log.e("HomeFragment", "Ad failed to show fullscreen content.");
        AdAdmob_ads.secondInterstitialAd = null;
        this.adManager.loadSecondInterstitialAd(this.adapter.activity);
    }
}
