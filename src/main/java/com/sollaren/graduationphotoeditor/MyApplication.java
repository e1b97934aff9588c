/*
 * Sets up the application process: on start it initializes mobile ads, registers for activity and
 * app-foreground events, fills the shared API URLs, builds the Retrofit client and enqueues a
 * request for the ad settings, then starts analytics and push. The most recently started activity
 * is kept in currentActivity, and each return to the foreground shows the held app open ad there
 * through adsManager. Saved ad settings are read back as JSON from preferences, and Volley
 * requests share one queue made on first use.
 */
package com.sollaren.graduationphotoeditor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import app.ads.AdInitListener;
import app.ads.AdsConfigCallback;
import app.ads.NoOpAdListener;
import app.ads2.ApiConfig;
import app.mobile.prefs.PrefsStore;
import app.push.PushSdk;
import app.text.StringOutlines;

import arch.lifecycle.AppLifecycle;
import arch.lifecycle.LifecycleSource;
import arch.lifecycle.StartObserver;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sollaren.graduationphotoeditor.model.AdsModel;
import com.sollaren.graduationphotoeditor.network.APIClient;
import com.sollaren.graduationphotoeditor.network.APIUserService;

import http.HttpClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyApplication extends MultiDexApplication implements Application.ActivityLifecycleCallbacks, StartObserver {

    //region AdsModelCallback
    public static AdsModel loadAdsModel(Context context, AdsModelCallback callback) {
        // The store is set up from the given context first, since the read below goes through its
        // preferences field.
        PrefsStore.init(context);
        String adsJson = PrefsStore.preferences.getString("ADMOB_ADS_MODEL", "");
        // With nothing saved the default is empty text, which Gson turns into null: the callback
        // gets null then, as before the ad settings have come in, and goes on without ads.
        AdsModel adsModel = new Gson().fromJson(adsJson, AdsModel.class);
        // The callback runs before the method returns, so the caller gets the same model both
        // ways.
        callback.onAdsModelReady(adsModel);
        return adsModel;
    }

    public interface AdsModelCallback {
        void onAdsModelReady(AdsModel adsModel);
    }

    //endregion

    //region Handle Ad Manager
    public interface AdClosedCallback {
        void onClosed();
    }

    /**
     * Shared by onStarted and the lifecycle callbacks; it is created in onCreate, which has to run
     * before any foreground event reaches onStarted.
     */
    public InterstitialAdHolder adsManager;
    /**
     * Updated only while no ad is on screen, so an activity started during an ad does not take the
     * place of the one the ad was shown over.
     */
    public Activity currentActivity;

    @Override
    public void onStarted(LifecycleSource owner) {
        // Runs when the app comes to the foreground and shows the held app open ad on the most
        // recently started activity.
        adsManager.showAd(currentActivity, new NoOpAdListener(adsManager));
    }

    /**
     * Holds at most one app open ad, which is dropped after it is shown or fails, so a new ad must
     * be put in appOpenAd before the next show.
     */
    public static class InterstitialAdHolder {

        public AppOpenAd appOpenAd = null;
        public boolean isLoadingAd = false;
        public boolean isShowingAd = false;

        public boolean hasAd() {
            return appOpenAd != null;
        }

        public void showAd(Activity activity, AdClosedCallback closedCallback) {

            // A call made while an ad is up returns without calling the callback, so the caller is
            // not told of a close twice.
            if (isShowingAd) {
                return;
            }

            // With no ad held, the callback runs at once and callers go on as if an ad had just
            // closed.
            if (!hasAd()) {
                closedCallback.onClosed();
                return;
            }

            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dismiss and failure both clear the flag, notify the caller and drop the ad,
                    // because an app open ad can be shown only once.
                    isShowingAd = false;
                    closedCallback.onClosed();
                    appOpenAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    isShowingAd = false;
                    closedCallback.onClosed();
                    appOpenAd = null;
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                }
            });
            // The flag is set before showing so that a foreground event during the show is stopped
            // by the check above.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }

    //endregion

    public static final String baseUrl = APIClient.getBaseURL();
    /**
     * Made on the first addToRequestQueue call, not in onCreate.
     */
    public RequestQueue requestQueue;
    /**
     * Set in onCreate, so getInstance returns null before then.
     */
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this, AdInitListener.INSTANCE);

        instance = this;
        registerActivityLifecycleCallbacks(this);
        // Registers for app-wide start events, which arrive in onStarted.
        AppLifecycle.instance.registry.register(this);
        adsManager = new InterstitialAdHolder();
        // Plain appending assumes baseUrl ends with a slash: a base of "B/" gives "B/API/V1/" here
        // and "B/Resources/Font/" for fonts below.
        ApiConfig.apiUrl = StringOutlines.appendToString(new StringBuilder(), baseUrl, "API/V1/");
        ApiConfig.baseUrl = baseUrl;
        ApiConfig.imageUrl = baseUrl;
        ApiConfig.fontUrl = StringOutlines.appendToString(new StringBuilder(), ApiConfig.baseUrl, "Resources/Font/");
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The builder gets no settings, so the VM policy set here has no checks turned on.
        StrictMode.setVmPolicy(builder.build());
        JsonObject body = new JsonObject();
        body.addProperty("app", "com.example.tribephotoeditor.test");
        body.addProperty("api_key", APIClient.getKey());
        HttpClient.Builder clientBuilder = new HttpClient.Builder();
        clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
        clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
        // The client is stored in APIClient.retrofit before the service is made from it, with
        // 60-second read and connect timeouts.
        APIClient.retrofit = new Retrofit.Builder().baseUrl(APIClient.getBaseURL()).addConverterFactory(GsonConverterFactory.create()).client(new HttpClient(clientBuilder)).build();
        APIUserService service = APIClient.retrofit.create(APIUserService.class);
        Call<List<AdsModel>> call = service.getAdsData(body);
        // Runs asynchronously; the ad settings list is handled by AdsConfigCallback, which is
        // given this application.
        call.enqueue(new AdsConfigCallback(this));
        FirebaseAnalytics.getInstance(this);

        PushSdk.init(this);
        PushSdk.setAppId("YOUR_PUSH_APP_ID");
        PushSdk.handler = new ConfigListener(null);
        // Push starts only when the SDK reports ready after init.
        if (PushSdk.ready) {
            PushSdk.start();
        }
    }


    public synchronized static MyApplication getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Every request gets the same tag, so all of them can be cancelled together through the
        // queue by that tag.
        req.setTag("MyApplication");
        Log.d("URLCheck", "" + req.getUrl());
        // Volley adds the timeout times the multiplier on each retry, so with 1.0 it doubles: 60
        // s, 120 s, 240 s, then 480 s over up to four attempts.
        req.setRetryPolicy(new DefaultRetryPolicy(60000, 3, 1.0f));
        if (requestQueue == null) {
            // Debug logging is turned on once, together with the lazy creation of the queue.
            VolleyLog.DEBUG = true;
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(req);
    }

    public class ConfigListener implements PushSdk.Handler {
        public ConfigListener(AdsConfigCallback callback) {
        }
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (!adsManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
