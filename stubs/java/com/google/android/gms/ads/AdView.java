// Stand-in for the mobile ads service's banner view (not served): an empty frame whose load
// answers no fill through its listener (AdsRuntime).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import app.mobile.ads.internal.AdsRuntime;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdsRuntime.answer(() -> listener.onAdLoaded(), () -> listener.onAdFailedToLoad(AdsRuntime.noFill()));
    }

    public void destroy() {
        removeAllViews();
    }
}
