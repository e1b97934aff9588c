/*
 * When a native ad arrives, inflates the list ad layout, fills its unified view through
 * AppUtils.populateNativeAdView and makes it the only child of the holder's ad container.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.sollaren.tribephotoeditor.test.R;

import app.ads2.AppUtils;

public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final TemplateAdapter adapter;
    public final TemplateAdapter.ItemViewHolder holder;

    public NativeAdLoadedListener(TemplateAdapter adapter, TemplateAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        TemplateAdapter adapter = this.adapter;
        TemplateAdapter.ItemViewHolder holder = this.holder;
        RelativeLayout layout = (RelativeLayout) adapter.activity.getLayoutInflater().inflate(R.layout.native_ad_list, null);
        AppUtils.populateNativeAdView(nativeAd, layout.findViewById(R.id.unified));
        // Clearing the container first means a repeated load or a rebound holder replaces the
        // previous ad instead of adding a second one.
        holder.adContainer.removeAllViews();
        holder.adContainer.addView(layout);
    }
}
