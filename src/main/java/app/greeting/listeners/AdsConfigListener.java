/*
 * A single shared, stateless instance copies one value from the loaded ads configuration into
 * AppUtils.defaultLimit.
 */
package app.greeting.listeners;

import app.ads2.AppUtils;

import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;

public final class AdsConfigListener implements MyApplication.AdsModelCallback {

    public static final AdsConfigListener instance = new AdsConfigListener();

    @Override
    public final void onAdsModelReady(AdsModel adsModel) {
        // A null model, or any is_ad_enabled value other than 0, leaves defaultLimit unchanged.
        // Only 0 copies native_initial_item into it.
        if (adsModel == null || adsModel.getIs_ad_enabled() != 0) return;
        AppUtils.defaultLimit = adsModel.getNative_initial_item();
    }
}
