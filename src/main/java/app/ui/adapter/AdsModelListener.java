/*
 * Stores the AdsModel passed to the application callback in the template adapter's adsModel field,
 * replacing any value already there.
 */
package app.ui.adapter;

import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;

public final class AdsModelListener implements MyApplication.AdsModelCallback {
    public final TemplateAdapter adapter;

    public AdsModelListener(TemplateAdapter templateAdapter) {
        this.adapter = templateAdapter;
    }

    @Override
    public final void onAdsModelReady(AdsModel adsModel) {
        this.adapter.adsModel = adsModel;
    }
}
