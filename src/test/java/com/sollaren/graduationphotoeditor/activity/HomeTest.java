/*
 * Starts SplashActivity and MainActivity1 through Robolectric ActivityControllers after Host.up(),
 * Host.installProviders() and a wait for the app's ad settings. start() keeps the controller in
 * screen so closeScreen() can pause, stop and destroy it and then run the looper for a second.
 * next() turns the next intent started on the application into its target class, or null. The
 * tests check the splash progress and its handoff to the home screen, the activity each home card
 * opens, the toast when no browser handles the privacy link, and the exit dialog that clears
 * Glide's bitmap pool.
 */
package com.sollaren.graduationphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.karumi.dexter.DexterActivity;
import com.sollaren.graduationphotoeditor.Host;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.greeting.GreetingCardActivity;
import com.sollaren.tribephotoeditor.test.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * The splash and the home screen, as the app starts them, with the ads stand-in answering no fill.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<?> screen;

    /** The app starts with the content server up and has its ad settings (ads on). */
    @Before
    public void appStarted() throws Exception {
        Host.up();
        Host.installProviders();
        // The condition is that loadAdsModel returns a model; its callback does nothing.
        Host.await(() -> MyApplication.loadAdsModel(app, model -> { }) != null);
    }

    @After
    public void closeScreen() {
        // Every test must call start(), since screen is only set there.
        screen.pause().stop().destroy();
        idle(1000);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when this returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screen = controller;
        return controller.get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Class<?> next() throws Exception {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Null when nothing was started or when the intent has no component, as with an implicit
        // view or share intent.
        return intent == null || intent.getComponent() == null ? null : Class.forName(intent.getComponent().getClassName());
    }

    @Test
    public void theLauncherSplashCountsUpThenOpensTheHomeScreen() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // The launcher query resolves to SplashActivity first, the screen the app starts on.
        assertEquals(SplashActivity.class.getName(), launchers.get(0).activityInfo.name);

        SplashActivity splash = start(SplashActivity.class, main.setClassName(app, SplashActivity.class.getName()));
        idle(3100);
        ProgressBar bar = splash.findViewById(R.id.progressBar);
        TextView percent = splash.findViewById(R.id.progressText);
        // At 3.1 seconds the bar is between 45 and 70, and the text shows the same value with a
        // percent sign.
        assertTrue(String.valueOf(bar.getProgress()), bar.getProgress() >= 45 && bar.getProgress() < 70);
        assertEquals(bar.getProgress() + "%", percent.getText().toString());
        // The app-open load got no fill, so nothing is held to show and the failure is told.
        assertFalse(splash.adHolder.hasAd());
        assertEquals("There was an error while loading ad", ShadowToast.getTextOfLatestToast());
        assertFalse(splash.isFinishing());

        // Three more seconds, 6.1 in all, end the splash, which then opens MainActivity1.
        idle(3000);
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity1.class, next());
    }

    @Test
    public void theHomeCardsOpenTheirScreens() throws Exception {
        MainActivity1 home = start(MainActivity1.class, new Intent());
        idle(1000);
        // Dexter asks for the permissions the app lacks.
        assertEquals(DexterActivity.class, next());
        // Pairs of a card's view id and the activity it should open; next() takes each click's
        // intent off the queue before the next click.
        Object[][] cards = {{R.id.sel_temp, MainActivity.class}, {R.id.favourite, FavoriteActivity.class},
                {R.id.btnCreatePosters, BackgrounImageActivity.class}, {R.id.wish, GreetingCardActivity.class},
                {R.id.btnDraft, Draft.class}, {R.id.btnMyCreation, MyCreation.class}};
        for (Object[] card : cards) {
            home.findViewById((Integer) card[0]).performClick();
            assertEquals(card[1], next());
        }

        home.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Privacy opens the policy link from the string resource as a view intent.
        assertEquals(app.getString(R.string.privacypolicylink), privacy.getDataString());

        home.findViewById(R.id.btnShareApp).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Sharing sends text that holds the store link built from the app's package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));

        // No native ad is filled, so its container stays empty.
        assertEquals(0, ((FrameLayout) home.findViewById(R.id.frame_ad_container)).getChildCount());
    }

    @Test
    public void withNoBrowserThePrivacyCardTellsSo() {
        MainActivity1 home = start(MainActivity1.class, new Intent());
        // With activity checks on, starting an intent that no activity resolves throws, which the
        // privacy card turns into a toast while home stays open.
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.privacy).performClick();
        assertEquals("No app can handle this action", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingNoStaysYesClearsGlideAndCloses() {
        MainActivity1 home = start(MainActivity1.class, new Intent());
        LruBitmapPool pool = (LruBitmapPool) Glide.get(home).getBitmapPool();
        // A bitmap is put in the pool so that clearing it shows as a size drop to zero.
        pool.put(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        assertTrue(pool.getCurrentSize() > 0);

        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        // No closes the dialog and leaves both the screen and the pool as they were.
        assertTrue(pool.getCurrentSize() > 0);

        home.onBackPressed();
        // The second back shows the same dialog instance again.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(home.isFinishing());
        // Yes finishes the screen and empties Glide's pool.
        assertEquals(0, pool.getCurrentSize());
    }
}
