/*
 * AdMob native-ad callback for a list row: when the ad arrives, it inflates the native ad layout,
 * fills its unified ad view with the ad and places it in the row's ad container.
 */
package app.greeting.listeners;

import android.widget.RelativeLayout;

import app.ads2.AppUtils;

import com.google.android.gms.ads.nativead.NativeAd;
import com.sollaren.tribephotoeditor.test.R;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final ThumbnailAdapter adapter;
    public final ThumbnailAdapter.ThumbnailViewHolder holder;

    public NativeAdLoadedListener(ThumbnailAdapter adapter, ThumbnailAdapter.ThumbnailViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        RelativeLayout layout = (RelativeLayout) adapter.activity.getLayoutInflater().inflate(R.layout.native_ad_list, null);
        AppUtils.populateNativeAdView(nativeAd, layout.findViewById(R.id.unified));
        // Clearing first keeps a recycled row from showing an older ad beside the new one.
        holder.adContainer.removeAllViews();
        holder.adContainer.addView(layout);
    }
}
