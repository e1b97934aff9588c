/*
 * Sends the user on to the category screen of the tapped item once an interstitial closes, then
 * gets the next interstitial ready. The ShuffleFragment, the item list and the position are
 * captured when the callback is built, so position must still index a CategoryImg in that list
 * when the ad closes. Dismissal and a failure to show both clear the shared static ad and request
 * a new one. Only dismissal opens the category screen.
 */
package app.gallery;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.sollaren.graduationphotoeditor.activity.CatDataActivity;
import com.sollaren.graduationphotoeditor.model.CategoryImg;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;

import java.util.ArrayList;

public class AdDismissCallback extends FullScreenContentCallback {
    public final ShuffleFragment fragment;
    public final ArrayList items;
    public final int position;
    public final AdAdmob_ads ads;

    public AdDismissCallback(ShuffleFragment fragment, ArrayList items, int position, AdAdmob_ads ads) {
        this.fragment = fragment;
        this.items = items;
        this.position = position;
        this.ads = ads;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("ShuffeledFragment", "Ad dismissed fullscreen content.");
        // The cast throws ClassCastException if the entry at position is not a CategoryImg.
        CategoryImg img = (CategoryImg) this.items.get(this.position);
        String category = img.getCategory();
        ShuffleFragment owner = this.fragment;
        Intent intent = new Intent(owner.activity, CatDataActivity.class);
        intent = intent.putExtra("tag_search", category);
        owner.startActivity(intent);
        // ShuffleFragment checks this static field for null to decide whether to load an ad, so
        // clearing it marks the shown ad as used up before the reload.
        AdAdmob_ads.secondInterstitialAd = null;
        this.ads.loadSecondInterstitialAd(owner.activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("ShuffeledFragment", "Ad failed to show fullscreen content.");
        AdAdmob_ads.secondInterstitialAd = null;
        ads.loadSecondInterstitialAd(fragment.activity);
    }
}
