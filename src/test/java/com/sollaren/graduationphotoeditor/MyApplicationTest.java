/*
 * Starts the content server once for the class and installs the manifest's providers before each
 * test. The test waits for the ad settings to be saved as JSON in the default preferences. It then
 * finds AppOpenManager among the app's lifecycle callbacks and brings an activity to the
 * foreground to check that the app-open load begins and returns no ad.
 */
package com.sollaren.graduationphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.model.AdsModel;
import com.sollaren.graduationphotoeditor.utils.AppOpenManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @BeforeClass
    public static void server() throws Exception {
        Host.up();
    }

    @Before
    public void device() throws Exception {
        // Providers are created for each test as at a fresh process start, which clears the static
        // state left by earlier tests.
        Host.installProviders();
    }

    @Test
    public void startStoresTheAdSettingsAndTheAppOpenLoadGetsNoFill() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Polls the main looper for up to ten seconds until the settings key appears.
        Host.await(() -> prefs.contains("ADMOB_ADS_MODEL"));
        AdsModel model = new Gson().fromJson(prefs.getString("ADMOB_ADS_MODEL", ""), AdsModel.class);
        assertEquals(0, model.getIs_ad_enabled());
        assertEquals("app-open-unit", model.getAdmob_app_open());

        AppOpenManager manager = null;
        // AppOpenManager is found in Application's private callback list, read by reflection; if
        // several match, the last one wins.
        ArrayList<Application.ActivityLifecycleCallbacks> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenManager) {
                manager = (AppOpenManager) callback;
            }
        }
        assertNotNull("ads on: AppOpenManager is created", manager);
        // The app comes to the foreground: the app-open ad is asked for and the ads stand-in has no fill.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        Host.await(() -> true);
        // A non-null loadCallback shows that a load was requested; appOpenAd stays null because no
        // ad came back.
        assertNotNull(manager.loadCallback);
        assertNull(manager.appOpenAd);
        // The process lifecycle outlives the test: back to the background, or the next test's
        // MyApplication.onCreate is told ON_START before it has set adsManager.
        screen.close();
        // Idling for a second lets the lifecycle events from close be delivered before the next
        // test starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
