/*
 * Once the ads settings arrive, this callback may insert "Ads" markers into the category list and
 * then builds its list view. Markers are inserted only when the model exists and its flag reads 0.
 */
package app.ui.listeners;

import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.activity.CatDataActivity;
import com.sollaren.graduationphotoeditor.model.AdsModel;

public final class CatAdsLoadedListener implements MyApplication.AdsModelCallback {
    private final CatDataActivity activity;

    public CatAdsLoadedListener(CatDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdsModelReady(AdsModel adsModel) {
        if (adsModel == null || adsModel.getIs_ad_enabled() != 0) {
            activity.setupRecyclerView();
        } else {
            // Insert an ad slot at index 3 and then at every 9th index after it
            int listSize = activity.items.size();
            int addedAds = 0;
            // The loop is bounded by the original size. For example, with 20 items the markers
            // land at indexes 3 and 12, giving 22 entries.
            for (int i = 0; i < listSize; i++) {
                if ((i == 3 && addedAds == 0) || (i > 3 && (i - 3) % 9 == 0)) {
                    activity.items.add(i, "Ads");
                    addedAds++;
                }
            }
            activity.setupRecyclerView();
        }
    }
}
