/*
 * Receives the ads configuration through the MyApplication callback and, when a model arrives
 * whose enabled flag equals 0, requests one native ad for the model's AdMob native unit id. The
 * loaded ad goes to a NativeAdDisplayListener built from the activity and container passed to the
 * constructor.
 */
package app.ads2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;

public final class AdmobNativeLoader implements MyApplication.AdsModelCallback {

    public final Activity activity;
    public final FrameLayout adContainer;

    public AdmobNativeLoader(Activity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public final void onAdsModelReady(AdsModel adsModel) {
        // A null model, or any other flag value, requests nothing.
        if ( adsModel != null &&  adsModel.getIs_ad_enabled() == 0){
            final String adUnitId = adsModel.getAdmob_native();
            AdLoader.Builder loaderBuilder = new AdLoader.Builder(activity, adUnitId);
            NativeAdDisplayListener listener = new NativeAdDisplayListener(activity, adContainer);
            loaderBuilder.forNativeAd(listener);
            AdLoader loader = loaderBuilder.build();
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            loader.loadAd(requestBuilder.build());
        }
    }
}
