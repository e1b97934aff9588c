/*
 * Loads and shows app-open ads. It registers for activity callbacks to track the current activity,
 * and for process lifecycle events so that each return to the foreground either shows a cached ad
 * or starts loading one. A loaded ad is kept with its load time and counts as usable only within a
 * fixed window; a missing or expired ad starts a new request on the next foreground event.
 */
package com.sollaren.graduationphotoeditor.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.ads2.AppOpenAdCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sollaren.graduationphotoeditor.MyApplication;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static and read in onStart to skip showing while this flag is set; nothing in this class
     * changes it.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final MyApplication application;
    public Activity currentActivity;
    /**
     * Milliseconds from Date.getTime() when the current appOpenAd finished loading; isAdAvailable
     * compares it against the current time.
     */
    public long loadTime = 0;
    public String adUnitId = "";


    public AppOpenManager(MyApplication myApplication, String appOpenId) {
        this.application = myApplication;
        // Both registrations happen in the constructor, so one instance receives every activity
        // event and every foreground event of the process.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.adUnitId = appOpenId;
    }

    /**
     * Request an ad.
     */
    public void loadAd() {
        // Returning here keeps a still-valid ad; an expired ad is not skipped, so a new one is
        // requested.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                    }
                };
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = builder.build();
        AppOpenAd.load(application, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }


    public boolean isAdAvailable() {
        // A loaded ad is considered valid for 4 hours
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, whichever activity it was.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // When an ad is shown, no new load is requested in the same call.
        if (!isShowingAd && isAdAvailable()) {
            AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(this);
            appOpenAd.setFullScreenContentCallback(appOpenAdCallback);
            appOpenAd.show(currentActivity);
        } else {
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }
}
