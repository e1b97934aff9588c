package app.ads2;

import android.app.Activity;
import android.os.RemoteException;
import android.widget.FrameLayout;

import b.h.b.b.a.a0.a.y2;
import b.h.b.b.a.a0.a.y3;
import b.h.b.b.a.a0.a.z2;
import b.h.b.b.g.a.p80;
import b.h.b.b.g.a.qf0;
import b.h.b.b.g.a.r50;

import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.AdsModel;

import java.util.Objects;

public final class AdmobNativeLoader implements MyApplication.AdsModelCallback {

    public final Activity activity;
    public final FrameLayout adContainer;

    public AdmobNativeLoader(Activity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public final void onAdsModelReady(AdsModel adsModel) {
        Activity activity = this.activity;
        FrameLayout  adContainer = this.adContainer;
        // Loads only when is_ad_enabled is 0. A null model or any other value requests nothing.
        if ( adsModel != null &&  adsModel.getIs_ad_enabled() == 0){
            final String str = adsModel.getAdmob_native();
            com.google.android.gms.common.internal.Preconditions.checkNotNull(activity, "context cannot be null");
            b.h.b.b.a.a0.a.r client = b.h.b.b.a.a0.a.t.f.b;
            r50 adapterCreator = new r50();
            Objects.requireNonNull(client);
            b.h.b.b.a.a0.a.k0 loaderBuilder = (b.h.b.b.a.a0.a.k0) new b.h.b.b.a.a0.a.l_2(client, activity, str, adapterCreator).d(activity, false);
            NativeAdDisplayListener listener = new NativeAdDisplayListener(activity, adContainer);
            try {
                // A failure to attach the listener is logged, and loading continues without it.
                loaderBuilder.e2(new p80(listener));
            } catch (RemoteException e) {
                qf0.h("Failed to add google native ad listener", e);
            }
            b.h.b.b.a.e_2 loader;
            try {
                // If building fails, the catch builds a fallback loader so the request below is
                // always sent.
                loader = new b.h.b.b.a.e_2(activity, loaderBuilder.c(), y3.a);
            } catch (RemoteException e) {
                qf0.e("Failed to build AdLoader.", e);
                z2 NativeAdOptionsParcel = new z2();
                loader = new b.h.b.b.a.e_2(activity, new y2(NativeAdOptionsParcel), y3.a);
            }
            b.h.b.b.a.f_2.a requestBuilder = new b.h.b.b.a.f_2.a();
            loader.a(new b.h.b.b.a.f_2(requestBuilder));
        }
    }
}
