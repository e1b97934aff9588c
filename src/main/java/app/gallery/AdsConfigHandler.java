/*
 * Once the ads model arrives, inserts "Ads" marker strings into the ShuffleFragment's item list if
 * the model's is_ad_enabled value is 0. It then builds the poster list through setupRecycler in
 * every case. A null model or any other flag value leaves the items untouched.
 */
package app.gallery;

import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;

import java.util.Objects;

public final class AdsConfigHandler implements MyApplication.AdsModelCallback {
    public final ShuffleFragment fragment;

    @Override
    public final void onAdsModelReady(AdsModel adsModel) {
        ShuffleFragment shuffleFragment = this.fragment;
        Objects.requireNonNull(shuffleFragment);
        boolean showAds = (adsModel != null) && (adsModel.getIs_ad_enabled() == 0);

        if (showAds) {
            boolean adInserted = false;
            int size = shuffleFragment.items.size();
            // ad slot at index 3, then at every 9th index after it
            for (int i = 0; i < size; i++) {
                // The bound is read before any insert, so each insert shifts later items right and
                // the loop stops at the original length. With 20 items, markers land at indices 3
                // and 12, and the item that was at 3 moves to 4.
                if ((i == 3 && !adInserted) || (i > 3 && (i - 3) % 9 == 0)) {
                    shuffleFragment.items.add(i, "Ads");
                    adInserted = true;
                }
            }
        }

        shuffleFragment.setupRecycler();
    }

    public AdsConfigHandler(ShuffleFragment shuffleFragment) {
        super();
        this.fragment = shuffleFragment;
    }
}
