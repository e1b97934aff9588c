/*
 * Inserts "Ads" marker strings into the fragment's poster list when the ads settings' enabled flag
 * reads 0, then calls setupRecycler in both branches; a null settings object takes the no-ads
 * branch.
 */
package app.greeting.listeners;

import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;

public final class AdInsertionCallback implements MyApplication.AdsModelCallback {
    public final GreetingCategoryFragment owner;

    public AdInsertionCallback(GreetingCategoryFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onAdsModelReady(AdsModel adsModel) {
        GreetingCategoryFragment fragment = this.owner;
        if (adsModel != null && adsModel.getIs_ad_enabled() == 0) {
            // Ad slots: index 3, then every 9th index after it, within the original item count
            int size = fragment.items.size();
            int count = 0;
            // The bound is the size before any insert, so markers shift later entries without
            // extending the loop: with 20 posters, markers go in at 3 and 12, and 21 is never
            // reached.
            for (int i = 0; i < size; i++) {
                if ((i == 3 && count == 0) || (i > 3 && (i - 3) % 9 == 0)) {
                    fragment.items.add(i, "Ads");
                    count++;
                }
            }
            fragment.setupRecycler();
        } else {
            fragment.setupRecycler();
        }
    }
}
