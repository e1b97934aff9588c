package com.sollaren.graduationphotoeditor.activity;

import android.os.Bundle;
import android.os.RemoteException;
import android.widget.ProgressBar;
import android.widget.TextView;

import b.h.b.b.a.a0.a.f4;
import b.h.b.b.a.a0.a.h_2;
import b.h.b.b.a.a0.a.i2;
import b.h.b.b.a.a0.a.o0;
import b.h.b.b.a.a0.a.r;
import b.h.b.b.a.a0.a.r2;
import b.h.b.b.a.a0.a.t;
import b.h.b.b.a.a0.a.u;
import b.h.b.b.a.a0.a.y3;
import b.h.b.b.a.a0.a.z3;
import b.h.b.b.a.v.b_2;
import b.h.b.b.g.a.ap;
import b.h.b.b.g.a.cw;
import b.h.b.b.g.a.ff0;
import b.h.b.b.g.a.qf0;
import b.h.b.b.g.a.r50;
import b.h.b.b.g.a.su;
import app.ads.InterstitialLoadCallback;
import com.google.android.gms.common.internal.Preconditions;
import app.ui.listeners.SplashCountdownTimer;

import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Splash screen that starts one interstitial load and then a countdown. The countdown starts
 * whether the load is started, skipped or fails.
 */
public class SplashActivity extends AdmobLoading {
    public MyApplication.InterstitialAdHolder initState;
    public ProgressBar progressBar;
    public TextView progressText;
    public static final int ZERO = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        r2.b().c(this, null, null);
        MyApplication.InterstitialAdHolder adHolder = new MyApplication.InterstitialAdHolder();
        this.initState = adHolder;
        loadAd:
        {
            // The guard skips the load when the holder is already loading or already holds an ad.
            // isLoaded is set before the request, so a repeated pass with this holder cannot start
            // a second load.
            if (!adHolder.isLoaded && !adHolder.hasAd()) {
                adHolder.isLoaded = true;
                Set<String> keywords = new HashSet<>();
                Bundle networkExtras = new Bundle();
                Map<Class<?>, Bundle> networkExtrasBundle = new HashMap<>();
                Set<String> testDevices = new HashSet<>();
                Bundle customTargeting = new Bundle();
                HashSet hashSet = new HashSet();
                ArrayList arrayList = new ArrayList();
                testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                Collections.unmodifiableSet(keywords);
                Collections.unmodifiableMap(networkExtrasBundle);
                Collections.unmodifiableSet(testDevices);
                Collections.unmodifiableSet(hashSet);
                b.h.b.b.a.u.a.a_2 builder = new b.h.b.b.a.u.a.a_2();
                b.h.b.b.a.u.a adRequest = new b.h.b.b.a.u.a(builder);
                InterstitialLoadCallback interstitialLoadCallback = new InterstitialLoadCallback(adHolder, this);

                Preconditions.checkNotNull(this, "Context cannot be null.");
                Preconditions.checkNotNull("ca-app-pub-0000000000000000/0000000000", "adUnitId cannot be null.");

                Preconditions.checkNotNull(adRequest, "AdManagerAdRequest cannot be null.");
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");

                su.c(this);
                // When both flags are true, the load goes to the ff0.b executor, and break loadAd
                // skips the inline path below.
                if ((Boolean) cw.d.e()) {
                    if ((Boolean) u.d.c.a(su.T7)) {
                        ff0.b.execute(new b_2(this, "ca-app-pub-0000000000000000/0000000000", adRequest, 1, interstitialLoadCallback));
                        break loadAd;
                    }
                }
                i2 requestParcel = adRequest.a;
                r50 adapterCreator = new r50();
                y3 adSize = y3.a;
                // A remote failure is logged and swallowed. The splash still goes on to the
                // countdown.
                try {
                    z3 versionInfoParcel = z3.g();
                    r adManager = t.f.b;
                    Objects.requireNonNull(adManager);
                    o0 adLoader = (o0) new h_2(adManager, this, versionInfoParcel, "ca-app-pub-0000000000000000/0000000000", adapterCreator).d(this, false);
                    f4 adFormat = new f4(1);
                    // If no loader comes back, nothing is requested and interstitialLoadCallback
                    // is never called from this path.
                    if (adLoader != null) {
                        adLoader.z1(adFormat);
                        adLoader.t2(new ap(interstitialLoadCallback, "ca-app-pub-0000000000000000/0000000000"));
                        adLoader.H3(adSize.a(this, requestParcel));
                    }
                } catch (RemoteException e3) {
                    qf0.i("#007 Could not call remote method.", e3);
                }
            }
        }
        progressBar = findViewById(R.id.progressBar);
        progressText = findViewById(R.id.progressText);
        // The countdown runs 6000 ms with 1000 ms ticks, which is about six ticks before it
        // finishes.
        new SplashCountdownTimer(this, 6000L, 1000L).start();
    }

}
