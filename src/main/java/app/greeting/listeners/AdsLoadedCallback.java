/*
 * Runs when the ads configuration for GreetingCatDataActivity is ready. It may mark ad slots in
 * the activity's items list with the string "Ads", and on both paths it then builds the list
 * through setupList.
 */
package app.greeting.listeners;

import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.greeting.GreetingCatDataActivity;
import com.sollaren.graduationphotoeditor.model.AdsModel;

public final class AdsLoadedCallback implements MyApplication.AdsModelCallback {
    public final GreetingCatDataActivity activity;

    @Override // com.sollaren.graduationphotoeditor.MyApplication.AdsModelCallback
        public final void onAdsModelReady(AdsModel adsModel) {
            GreetingCatDataActivity catDataActivity = this.activity;

            if (adsModel != null && adsModel.getIs_ad_enabled() == 0) {
                // insert an "Ads" placeholder at position 3 and then every 9 items
                int counter = 0;
                // count is read once before any insert, so the loop covers only the original
                // length even though each insert shifts later items right. With 20 items it
                // inserts at indexes 3 and 12, the list grows to 22, and index 21 is never
                // checked.
                int count = catDataActivity.items.size();
                for (int index = 0; index < count; index++) {
                    if ((index == 3 && counter == 0) || (index > 3 && (index - 3) % 9 == 0)) {
                        catDataActivity.items.add(index, "Ads");
                        counter++;
                    }
                }
                catDataActivity.setupList();
            } else {
                // A null model or a nonzero is_ad_enabled builds the list with no ad slots.
                catDataActivity.setupList();
            }
        }

    public AdsLoadedCallback(GreetingCatDataActivity greetingCatDataActivity) {
            this.activity = greetingCatDataActivity;
    }

}
