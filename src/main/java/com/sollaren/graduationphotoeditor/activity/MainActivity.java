/*
 * Main screen that hosts four gallery fragments in one frame and changes the visible one by hiding
 * and showing, never by replacing. onCreate finds the views and starts one of two interstitial ad
 * runnables. It then starts a Play Core update check and an AppUpdater check, and asks for
 * permissions through Dexter. Next it removes any fragments the manager already holds and adds the
 * four new ones. The bottom navigation listener is given this activity, and switchFragment is the
 * method that changes the visible fragment and keeps currentFragment in step. onDestroy
 * unregisters the install-state listener that onCreate registered.
 */
package com.sollaren.graduationphotoeditor.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.javiersantos.appupdater.AppUpdater;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import app.ui.listeners.AdShowRunnable;
import app.ui.listeners.InterstitialAdRunnable2;
import app.ui.listeners.MainBottomNavListener;
import app.ui.listeners.MainPermissionListener;
import app.ui.listeners.MainUpdateStateListener;
import app.ui.listeners.MainUpdateSuccessListener;
import app.gallery.HomeFragment;
import app.gallery.ShuffleFragment;
import app.gallery.ShufflePosterFragment;
import app.gallery.TrendingFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sollaren.graduationphotoeditor.model.ServerData;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.graduationphotoeditor.views.AdvanceDrawerLayout;
import com.sollaren.tribephotoeditor.test.R;
import com.karumi.dexter.Dexter;

import java.util.ArrayList;
import java.util.Objects;

public class MainActivity extends BaseActivity {
    public AppUpdateManager appUpdateManager;
    public AdvanceDrawerLayout drawerLayout;

    public FrameLayout frameLayout;
    /**
     * Created together with the activity. This same instance is registered in onCreate and
     * unregistered in onDestroy, so both calls must use this field.
     */
    public MainUpdateStateListener appUpdateListener = new MainUpdateStateListener(this);
    public BottomNavigationView bottomNavigationView;

    /**
     * Static, so it is shared by every instance and survives activity recreation; nothing in this
     * class adds to it.
     */
    public static ArrayList<ServerData> serverDataList = new ArrayList<>();

    /**
     * Each of the four fragments is built once per activity instance and added once in onCreate,
     * which lets switchFragment show and hide the same objects later.
     */
    public final Fragment trendingFragment = new TrendingFragment();
    public final Fragment shuffleFragment = new ShuffleFragment();
    public final Fragment shufflePosterFragment = new ShufflePosterFragment();
    public final Fragment homeFragment = new HomeFragment();
    /**
     * Captured once at construction and used by onCreate and switchFragment.
     */
    public final FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * This must start as homeFragment. homeFragment is the only fragment added in onCreate
     * without a hide call, and switchFragment calls hide on this field first.
     */
    public Fragment currentFragment = homeFragment;
    public static String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
            "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_MEDIA_VIDEO"};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        drawerLayout = findViewById(R.id.drawer_layout);
        frameLayout = findViewById(R.id.frame_layout);
        bottomNavigationView = findViewById(R.id.bottomNavigationView);

        AdAdmob_ads adAdmob_ads = new AdAdmob_ads(this);
        // Only one runnable is started, chosen by whether the static secondInterstitialAd is set.
        // onCreate runs on the main thread, so runOnUiThread runs it at once.
        if (AdAdmob_ads.secondInterstitialAd == null){
            runOnUiThread(new AdShowRunnable(this, adAdmob_ads));
        } else {
            runOnUiThread(new InterstitialAdRunnable2(this, adAdmob_ads));
        }

        // play core update
        this.appUpdateManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = this.appUpdateManager.getAppUpdateInfo();
        MainUpdateSuccessListener updateSuccessListener = new MainUpdateSuccessListener(this);
        // Throws NullPointerException here if the manager returned no task, before any listener is
        // attached.
        Objects.requireNonNull(appUpdateInfoTask);
        // The success listener runs on the main-thread executor, so it can touch views.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateSuccessListener);
        // The matching unregister call is in onDestroy.
        this.appUpdateManager.registerListener(this.appUpdateListener);
        // AppUpdater is a second update check, separate from Play Core; showAppUpdated(TRUE) makes
        // it show the "not available" dialog as well.
        AppUpdater appUpdater = new AppUpdater(this);
        appUpdater.setTitleOnUpdateAvailable("Update available");
        appUpdater.setContentOnUpdateAvailable("We have fixed many bugs and errors in this update. So Please Update the app.");
        appUpdater.setTitleOnUpdateNotAvailable("Update not available");
        appUpdater.setContentOnUpdateNotAvailable("No update available. Check for updates again later!");
        appUpdater.setButtonUpdate("Update Now");
        appUpdater.showAppUpdated(Boolean.TRUE);
        appUpdater.start();

        // Dexter checks all five permissions in one request, and the results go to
        // MainPermissionListener.
        Dexter.withContext(this).withPermissions(permissions).withListener(new MainPermissionListener(this)).check();
        // Both calls target the start-edge drawer.
        this.drawerLayout.enableCustomBehavior(Gravity.START);
        this.drawerLayout.setDrawerEffect(Gravity.START, 25.0f);
        frameLayout.removeAllViews();
        if (fragmentManager != null) {
            // After recreation the manager can hold restored fragments. Each one is removed in its
            // own transaction, and transactions run in commit order, so these removals happen
            // before the adds below and the frame does not end up with two copies.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(fragment);
                ft.commit();
            }
        }
        FragmentTransaction posterTransaction = fragmentManager.beginTransaction();
        // Fragments are added with tags "5", "4", "2" and "1" in that order. Only homeFragment,
        // the one currentFragment points at, is committed without a hide call.
        posterTransaction.add(R.id.frame_layout, shufflePosterFragment, "5");
        posterTransaction.hide(shufflePosterFragment);
        posterTransaction.commit();
        FragmentTransaction trendingTransaction = fragmentManager.beginTransaction();
        trendingTransaction.add(R.id.frame_layout, trendingFragment, "4");
        trendingTransaction.hide(trendingFragment);
        trendingTransaction.commit();
        FragmentTransaction shuffleTransaction = fragmentManager.beginTransaction();
        shuffleTransaction.add(R.id.frame_layout, shuffleFragment, "2");
        shuffleTransaction.hide(shuffleFragment);
        shuffleTransaction.commit();
        FragmentTransaction homeTransaction = fragmentManager.beginTransaction();
        homeTransaction.add(R.id.frame_layout, homeFragment, "1");
        homeTransaction.commit();

        // The listener receives this activity, so it can reach the fragment fields and
        // switchFragment.
        bottomNavigationView.setOnNavigationItemSelectedListener(new MainBottomNavListener(this));
        initActivity(this);
    }

    /**
     * The old fragment is hidden and the target shown, then the target is recorded. Passing the
     * current fragment applies both calls to the same fragment.
     */
    public void switchFragment(Fragment targetFragment) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(currentFragment);
        ft.show(targetFragment);
        ft.commit();
        // Set right after commit even though the transaction runs later. Two quick calls, such as
        // trending then shuffle, therefore hide trending in the second transaction as intended.
        currentFragment = targetFragment;
    }

    /** The update manager outlives this screen, so the install-state listener leaves it here. */
    @Override
    protected void onDestroy() {
        this.appUpdateManager.unregisterListener(this.appUpdateListener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Keeps the default back behaviour.
        super.onBackPressed();
    }
}
