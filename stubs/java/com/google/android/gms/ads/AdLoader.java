// Stand-in for the mobile ads service's native ad loader and its builder (not served): a load hands
// a native ad to its listener only when a test's own call set AdsRuntime.fill; otherwise nothing
// arrives.
package com.google.android.gms.ads;

import android.content.Context;

import app.mobile.ads.internal.AdsRuntime;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener listener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdsRuntime.answer(() -> {
            if (listener != null) {
                listener.onNativeAdLoaded(new NativeAd());
            }
        }, () -> {
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
