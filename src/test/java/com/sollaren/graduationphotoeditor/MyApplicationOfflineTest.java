/*
 * With the content server stopped before the class runs, the app gets two seconds of main-looper
 * work and must still be the registered instance with no ad settings stored.
 */
package com.sollaren.graduationphotoeditor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.preference.PreferenceManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationOfflineTest {
    @BeforeClass
    public static void serverDown() {
        Host.down();
    }

    @Test
    public void withTheServerDownTheAppStartsWithoutAdSettings() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + 2000;
        // The condition only checks the clock, so await just keeps running the looper for two
        // seconds.
        Host.await(() -> System.currentTimeMillis() > end);
        assertSame(app, MyApplication.getInstance());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("ADMOB_ADS_MODEL"));
    }
}
