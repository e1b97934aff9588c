/*
 * Handles a tap on a category row by first recording the row as selected. If the second
 * interstitial ad is loaded, it shows the ad and leaves opening the category to AdDismissCallback.
 * Otherwise it opens CatDataActivity with the category name as "tag_search" and starts loading the
 * next interstitial. The adapter's listener must be a ProxyListener that holds the fragment.
 */
package app.ui.adapter;

import android.content.Intent;
import android.view.View;

import app.gallery.AdDismissCallback;
import app.gallery.ProxyListener;
import app.gallery.ShuffleFragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sollaren.graduationphotoeditor.activity.CatDataActivity;
import com.sollaren.graduationphotoeditor.model.CategoryImg;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;

import java.util.ArrayList;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;

    public CategoryClickListener(CategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        CategoryAdapter adapter = this.adapter;
        int position = this.position;
        // Set before either branch runs, so selectedIndex holds the tapped row even when the ad
        // path is taken.
        adapter.selectedIndex = position;
        CategoryAdapter.CategoryCallback listener = adapter.listener;
        ArrayList<CategoryImg> categories = adapter.categories;
        ShuffleFragment fragment = ((ProxyListener) listener).fragment;
        AdAdmob_ads admobAds = new AdAdmob_ads(fragment.activity);
        // Read through the class, so this check sees an ad loaded by any AdAdmob_ads instance.
        InterstitialAd interstitialAd = AdAdmob_ads.secondInterstitialAd;
        if (interstitialAd != null) {
            // Show the loaded interstitial; the category opens once it is dismissed.
            interstitialAd.show(fragment.activity);
            AdAdmob_ads.secondInterstitialAd.setFullScreenContentCallback(new AdDismissCallback(fragment, categories, position, admobAds));
        } else {
            String category = categories.get(position).getCategory();
            fragment.startActivity(new Intent(fragment.activity, CatDataActivity.class).putExtra("tag_search", category));
            // Loads a new interstitial after the launch, so a later tap can take the ad path.
            admobAds.loadSecondInterstitialAd(fragment.activity);
        }
    }
}
