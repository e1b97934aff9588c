package com.sollaren.graduationphotoeditor.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import b.h.b.b.a.a0.a.r2;
import b.h.b.b.a.f_2;
import b.h.b.b.a.g_2;
import b.h.b.b.a.i_2;
import b.h.b.b.a.m_2;
import b.h.b.b.a.z.b_2;

public class AdAdmob_ads extends AppCompatActivity {
    /**
     * Both fields are static, so all instances share them; null means no ad is ready, since each
     * failed load resets its field to null.
     */
    public static b.h.b.b.a.b0.a firstInterstitialAd, secondInterstitialAd;
    public AdAdmob_ads(Activity mainActivity_) {
        r2.b().c(mainActivity_, null, new b.h.b.b.a.z.c_2() {
            @Override
            public void a(b_2 initializationStatus) {
            }
        });
    }

    public void loadBannerAd(final RelativeLayout bannerContainer, Activity mainActivity_){
        final i_2 adView = new i_2(mainActivity_);
        adView.setAdSize(g_2.i);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        f_2.a builder = new f_2.a();
        f_2 adRequest = new f_2(builder);
        adView.b(adRequest);
        // The view goes into the container at once; the listener below then decides whether the
        // container stays visible.
        bannerContainer.addView(adView);
        adView.setAdListener(new b.h.b.b.a.c_2() {
            @Override
            public void c(m_2 loadAdError) {
                adView.a();
                // A failed load hides the container, so no empty space is left on screen.
                bannerContainer.setVisibility(View.GONE);
                Log.e("ddddd2", "dddd" + loadAdError.b);
            }

            @Override
            public void e() {
                // This is the only callback that makes the container visible again after c() or
                // f() hid it.
                bannerContainer.setVisibility(View.VISIBLE);
                Log.e("ddddd", "dddd");
            }

            @Override
            public void f() {
                bannerContainer.setVisibility(View.GONE);
                Log.e("ddddd1", "dddd");
            }
        });
    }

    public void loadInterstitialAd(Activity mainActivity_){
        f_2.a builder = new f_2.a();
        f_2 adRequest = new f_2(builder);
        b.h.b.b.a.b0.a.a(mainActivity_, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, new b.h.b.b.a.b0.b_2() {
            @Override
            public void a(m_2 loadAdError) {
                firstInterstitialAd = null;
            }

            @Override
            public void b(Object o) {
                firstInterstitialAd = (b.h.b.b.a.b0.a) o;
            }
        });
    }

    public void loadSecondInterstitialAd(Activity mainActivity_) {
        f_2.a builder = new f_2.a();
        f_2 adRequest = new f_2(builder);
        b.h.b.b.a.b0.a.a(mainActivity_, "YOUR_SECOND_INTERSTITIAL_AD_UNIT_ID", adRequest, new b.h.b.b.a.b0.b_2() {
            @Override
            public void b(Object interstitialAd) {
                secondInterstitialAd = (b.h.b.b.a.b0.a) interstitialAd;
            }

            @Override
            public void a(m_2 loadAdError) {
                secondInterstitialAd = null;
            }
        });
    }

}
