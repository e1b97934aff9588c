package com.sollaren.graduationphotoeditor.activity;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads.InterstitialLoadCallback;
import app.ui.listeners.SplashCountdownTimer;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.tribephotoeditor.test.R;

/**
 * Splash screen that starts one app open ad load and then a countdown. The countdown starts
 * whether the load is started, skipped or fails.
 */
public class SplashActivity extends AdmobLoading {
    public MyApplication.InterstitialAdHolder adHolder;
    public ProgressBar progressBar;
    public TextView progressText;
    public static final int ZERO = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(this);
        MyApplication.InterstitialAdHolder adHolder = new MyApplication.InterstitialAdHolder();
        this.adHolder = adHolder;
        // The guard skips the load when the holder is already loading or already holds an ad.
        // isLoadingAd is set before the request, so a repeated pass with this holder cannot start
        // a second load.
        if (!adHolder.isLoadingAd && !adHolder.hasAd()) {
            adHolder.isLoadingAd = true;
            AdManagerAdRequest.Builder builder = new AdManagerAdRequest.Builder();
            AdManagerAdRequest adRequest = builder.build();
            InterstitialLoadCallback interstitialLoadCallback = new InterstitialLoadCallback(adHolder, this);
            AppOpenAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, interstitialLoadCallback);
        }
        progressBar = findViewById(R.id.progressBar);
        progressText = findViewById(R.id.progressText);
        // The countdown runs 6000 ms with 1000 ms ticks, which is about six ticks before it
        // finishes.
        new SplashCountdownTimer(this, 6000L, 1000L).start();
    }

}
