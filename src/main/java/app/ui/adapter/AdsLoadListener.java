/*
 * Stores the ads model that MyApplication's callback delivers into the adapter's ads field; it
 * does not refresh the list, so rows already bound keep their state.
 */
package app.ui.adapter;

import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;

public final class AdsLoadListener implements MyApplication.AdsModelCallback {
    public final FavouriteAdapter adapter;

    @Override
    public final void onAdsModelReady(AdsModel adsModel) {
        adapter.ads = adsModel;
    }

    public AdsLoadListener(FavouriteAdapter adapter) {
        this.adapter = adapter;
    }
}
