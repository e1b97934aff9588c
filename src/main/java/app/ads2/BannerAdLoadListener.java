package app.ads2;

import android.app.Activity;

import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.tribephotoeditor.test.R;

/**
 * Loads the banner into the activity's rl_ad when the ads model has ads on (is_ad_enabled 0).
 */
public final class BannerAdLoadListener implements MyApplication.AdsModelCallback {
    public final Activity activity;

    public BannerAdLoadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdsModelReady(AdsModel adsModel) {
        if (adsModel.getIs_ad_enabled() == 0) {
            new AdAdmob_ads(activity).loadBannerAd(activity.findViewById(R.id.rl_ad), activity);
        }
    }
}
