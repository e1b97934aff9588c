package app.gallery;

import android.app.Activity;

import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;

import app.ads2.AppUtils;
import app.ads2.BannerAdLoadListener;

/**
 * Starts banner loading for the favourites activity. When getIs_ad_enabled() is 0, it copies
 * getNative_initial_item() into AppUtils.defaultLimit.
 */
public final class AdsLoadedHandler implements MyApplication.AdsModelCallback
        {
    public final FavouriteFragment fragment;

    @Override
    public final void onAdsModelReady(AdsModel adsModel) {
        FavouriteFragment favourite_fragment = this.fragment;

        Activity act = favourite_fragment.favourites;
        // Runs even when adsModel is null.
        MyApplication.loadAdsModel(act, new BannerAdLoadListener(act));

        boolean showAds = false;
        if (adsModel != null) {
            int is_ads = adsModel.getIs_ad_enabled();
            if (is_ads == 0) {
                showAds = true;
            }
        }

        if (showAds) {
            // adsModel is non-null here, because showAds requires it.
            int limit = adsModel.getNative_initial_item();
            AppUtils.defaultLimit = limit;
        }
    }

    public AdsLoadedHandler(FavouriteFragment r1) {
        super();
        this.fragment = r1;
    }
}
