/*
 * Receives the ads model from the application's callback and stores it on the thumbnail adapter,
 * replacing any model the adapter held before.
 */
package app.greeting.listeners;

import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;

public final class AdsModelListener implements MyApplication.AdsModelCallback {
    public final ThumbnailAdapter host;

    public AdsModelListener(ThumbnailAdapter host) {
        this.host = host;
    }

    @Override
    public final void onAdsModelReady(AdsModel adsModel) {
        this.host.adsModel = adsModel;
    }
}
