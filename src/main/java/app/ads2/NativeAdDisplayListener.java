/*
 * Fills an ad container when a native ad finishes loading: the container is emptied, given a new
 * NativeAdView and made visible.
 */
package app.ads2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Puts a loaded native ad into its container.
 */
public final class NativeAdDisplayListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final FrameLayout adContainer;

    public NativeAdDisplayListener(Activity activity, FrameLayout adContainer) {
        this.activity = activity;
        this.adContainer = adContainer;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Emptying first keeps a repeated load from stacking a second ad view beside the old one.
        adContainer.removeAllViews();
        adContainer.addView(new NativeAdView(activity, null));
        adContainer.setVisibility(View.VISIBLE);
    }
}
