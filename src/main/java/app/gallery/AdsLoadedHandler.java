/*
 * Reacts to the ads model for FavouriteFragment. It starts another model load with a
 * BannerAdLoadListener on the fragment's activity. If the received model has is_ad_enabled equal
 * to 0, it copies that model's native_initial_item value into the static AppUtils.defaultLimit. A
 * null model leaves defaultLimit unchanged.
 */
package app.gallery;

import android.app.Activity;

import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;

import app.ads2.AppUtils;
import app.ads2.BannerAdLoadListener;

public final class AdsLoadedHandler implements MyApplication.AdsModelCallback
        {
    public final FavouriteFragment fragment;

    @Override
    public final void onAdsModelReady(AdsModel adsModel) {
        FavouriteFragment favouriteFragment = this.fragment;

        Activity activity = favouriteFragment.activity;
        // Runs on every callback, before the flag check, whatever model was received.
        MyApplication.loadAdsModel(activity, new BannerAdLoadListener(activity));

        boolean showAds = false;
        if (adsModel != null) {
            int isAdEnabled = adsModel.getIs_ad_enabled();
            if (isAdEnabled == 0) {
                showAds = true;
            }
        }

        if (showAds) {
            int limit = adsModel.getNative_initial_item();
            AppUtils.defaultLimit = limit;
        }
    }

    public AdsLoadedHandler(FavouriteFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
