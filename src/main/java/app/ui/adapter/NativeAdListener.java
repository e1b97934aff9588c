/*
 * Receives a loaded native ad for one FavouriteAdapter ad row, inflates the ad layout, fills its
 * NativeAdView through AppUtils and places it in the holder's adContainer.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sollaren.tribephotoeditor.test.R;

import app.ads2.AppUtils;

public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final FavouriteAdapter adapter;
    public final FavouriteAdapter.FavouriteViewHolder holder;

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        FavouriteAdapter adapter = this.adapter;
        FavouriteAdapter.FavouriteViewHolder holder = this.holder;
        LayoutInflater inflater = adapter.activity.getLayoutInflater();
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.native_ad_list, null);
        NativeAdView unifiedNativeAdView = layout.findViewById(R.id.unified);
        AppUtils.populateNativeAdView(nativeAd, unifiedNativeAdView);
        // Cleared first so a rebound holder shows only the newest ad instead of stacking them. The
        // holder is the one captured at bind, whichever row it shows now.
        holder.adContainer.removeAllViews();
        holder.adContainer.addView(layout);
    }

    public NativeAdListener(FavouriteAdapter adapter, FavouriteAdapter.FavouriteViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
