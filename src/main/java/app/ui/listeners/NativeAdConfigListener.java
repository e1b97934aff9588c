/*
 * Shared callback that runs when the ads model exists and its flag reads 0. It then copies the
 * native initial item count into AppUtils.defaultLimit; otherwise the limit keeps its value.
 */
package app.ui.listeners;

import app.ads2.AppUtils;

import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;

public final class NativeAdConfigListener implements MyApplication.AdsModelCallback {
    public static final NativeAdConfigListener instance = new NativeAdConfigListener();

    @Override
    public void onAdsModelReady(AdsModel adsModel) {
        if (adsModel != null && adsModel.getIs_ad_enabled() == 0) {
            AppUtils.defaultLimit = adsModel.getNative_initial_item();
        }
    }
}
