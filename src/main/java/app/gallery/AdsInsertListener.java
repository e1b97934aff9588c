/*
 * Once the ads model arrives, inserts "Ads" marker strings into the fragment's shuffled items when
 * is_ad_enabled is 0, then builds the adapter; a null model or any other value builds it from the
 * unchanged items.
 */
package app.gallery;

import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;

public final class AdsInsertListener
  implements MyApplication.AdsModelCallback {
    public final ShufflePosterFragment owner;

    @Override
    public void onAdsModelReady(AdsModel adsModel) {
        if ((adsModel != null) && (adsModel.getIs_ad_enabled() == 0)) {
            // size is taken before inserting, so the inserted items do not extend the loop
            int size = this.owner.items.size();
            int count = 0;
            for (int i = 0; i < size; i++) {
                // Markers go at index 3, then 12, 21, 30 and so on in the growing list; for
                // example, size 13 gets markers at 3 and 12.
                if (((i == 3) && (count == 0)) || i > 3 && (i - 3) % 9 == 0) {
                    this.owner.items.add(i, "Ads");
                    count++;
                }
            }
            this.owner.setupAdapter();
            return;
        }
        this.owner.setupAdapter();
    }

    public AdsInsertListener(ShufflePosterFragment owner) {
        this.owner = owner;
    }
}
