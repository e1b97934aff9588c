/*
 * Receives the ads settings after the trending list loads and splices "Ads" placeholder strings
 * into the fragment's items when the flag is 0. In every case it then hands off to setupAdapter,
 * which rebuilds the list.
 */
package app.gallery;

import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;

import java.util.Objects;

public final class AdLoadCallback implements MyApplication.AdsModelCallback {
   public final TrendingFragment fragment;

   public AdLoadCallback(TrendingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onAdsModelReady(AdsModel model) {
      TrendingFragment owner = this.fragment;
      Objects.requireNonNull(owner);
      if (model != null && model.getIs_ad_enabled() == 0) {
         int size = owner.items.size();
         int inserted = 0;

         // Insert ad placeholders at position 3 and every 9th position after it
         for (int index = 0; index < size; index++) {
            // The bound stays at the starting size while the list grows. With 20 items, "Ads"
            // lands at index 3, then at index 12, and index 21 is never reached.
            if (index == 3 && inserted == 0 || index > 3 && (index - 3) % 9 == 0) {
               owner.items.add(index, "Ads");
               inserted++;
            }
         }

         owner.setupAdapter();
      } else {
         owner.setupAdapter();
      }

   }
}
