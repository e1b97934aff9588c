package com.sollaren.graduationphotoeditor.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import b.h.b.b.a.a0.a.f4;
import b.h.b.b.a.a0.a.h_2;
import b.h.b.b.a.a0.a.i2;
import b.h.b.b.a.a0.a.o0;
import b.h.b.b.a.a0.a.r;
import b.h.b.b.a.a0.a.t;
import b.h.b.b.a.a0.a.u;
import b.h.b.b.a.a0.a.y3;
import b.h.b.b.a.a0.a.z3;
import b.h.b.b.a.f_2;
import b.h.b.b.a.m_2;
import b.h.b.b.a.v.a;
import b.h.b.b.a.v.c_2;
import b.h.b.b.g.a.ap;
import b.h.b.b.g.a.cw;
import b.h.b.b.g.a.ff0;
import b.h.b.b.g.a.ku;
import b.h.b.b.g.a.qf0;
import b.h.b.b.g.a.r50;
import b.h.b.b.g.a.su;
import app.ads2.AppOpenAdCallback;

import com.sollaren.graduationphotoeditor.MyApplication;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Date;

/**
 * Registers for activity callbacks to track currentActivity; onStart runs on the ON_START event
 * named in its annotation.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static, so all instances share it; onStart shows an ad only while this is false.
     */
    public static boolean isShowingAd = false;
    public a appOpenAd = null;
    public a.a_2 loadCallback;
    public final MyApplication application;
    public Activity currentActivity;
    /**
     * Milliseconds since the epoch when the last ad arrived; stays 0 until then.
     */
    public long loadTime = 0;
    public String adUnitId = "";


    public AppOpenManager(MyApplication myApplication, String appOpenId) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.adUnitId = appOpenId;
    }

    /**
     * Request an ad.
     */
    public void loadAd() {
        // A still-valid ad is kept, so repeated calls send no duplicate requests.
        if (isAdAvailable()) {
            return;
        }

        // A failed load leaves appOpenAd and loadTime unchanged, so the next onStart decides
        // whether to try again.
        loadCallback =
                new a.a_2() {
                    @Override
                    public void b(Object ad) {
                        appOpenAd = (a) ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void a(m_2 loadAdError) {

                    }
                };
        f_2.a builder = new f_2.a();
        f_2 request = new f_2(builder);
        Preconditions.checkNotNull(application, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        Preconditions.checkNotNull(request, "AdRequest cannot be null.");
        // These checks run before any request, so bad arguments fail before anything is sent.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        su.c(application);
        // When both flags are enabled, the load runs on a background executor
        if ((Boolean) cw.d.e()) {
            ku flag = su.T7;
            if ((Boolean) u.d.c.a(flag)) {
                // Returning here means only one of the two load paths runs per call.
                ff0.b.execute(new c_2(application, adUnitId, request, 1, loadCallback));
                return;
            }
        }
        i2 internalRequest = request.a();
        r50 adapterFactory = new r50();
        y3 converter = y3.a;
        try {
            z3 size = z3.g();
            r client = t.f.b;
            o0 manager = (o0) new h_2(client, application, size, adUnitId, adapterFactory).d(application, false);
            f4 config = new f4(1);
            // If no manager is returned, nothing is requested and loadCallback never fires.
            if (manager != null) {
                manager.z1(config);
                manager.t2(new ap(loadCallback, adUnitId));
                manager.H3(converter.a(application, internalRequest));
            }
        } catch (RemoteException e) {
            // The exception is only logged; appOpenAd keeps its previous value.
            qf0.i("#007 Could not call remote method.", e);
        }
    }


    /**
     * 14400000 ms = 4 h × 3600 s × 1000; past that, a non-null appOpenAd still counts as
     * unavailable.
     */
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
        // Any destroyed activity clears this, even if another one is still started.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Otherwise a load is requested; loadAd returns early while an ad is still valid.
        if (!isShowingAd && isAdAvailable()) {
            AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(this);
            appOpenAd.a(appOpenAdCallback);
            appOpenAd.b(currentActivity);
        } else {
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }
}
