package com.sollaren.graduationphotoeditor.activity;

import android.os.Bundle;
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

/**
 * Home screen with a bottom navigation bar over four fragments kept in frame_layout. All four are
 * added in onCreate, and switchFragment changes between them afterwards.
 */
public class MainActivity extends BaseActivity {
    public AppUpdateManager reviewManager;
    public AdvanceDrawerLayout drawerLayout;

    public FrameLayout frameLayout;
    public MainUpdateStateListener appUpdateListener = new MainUpdateStateListener(this);
    public BottomNavigationView bottomNavigationView;

    /**
     * This list is static, so every MainActivity instance shares it and it outlives any single
     * one. Nothing in this class clears it.
     */
    public static ArrayList<ServerData> serverDataList = new ArrayList<>();

    public final Fragment fragment4 = new TrendingFragment();
    public final Fragment fragment2 = new ShuffleFragment();
    public final Fragment fragment5 = new ShufflePosterFragment();
    public final Fragment fragment1 = new HomeFragment();
    public final FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * This must start as fragment1. fragment1 is the only fragment added in onCreate without a hide
     * call, and switchFragment calls hide on this field first.
     */
    public Fragment currentFragment = fragment1;
    /**
     * The list holds the legacy storage permission and the per-media read permissions of newer
     * Android releases. The whole set goes out in one Dexter request, and MainPermissionListener
     * gets the result.
     */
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
        // Which runnable runs depends on whether the shared secondInterstitialAd already exists.
        if (AdAdmob_ads.secondInterstitialAd == null){
            runOnUiThread(new AdShowRunnable(this, adAdmob_ads));
        } else {
            runOnUiThread(new InterstitialAdRunnable2(this, adAdmob_ads));
        }

        // play core update
        this.reviewManager = AppUpdateManagerFactory.create(this);
        Task<AppUpdateInfo> appUpdateInfoTask = this.reviewManager.getAppUpdateInfo();
        MainUpdateSuccessListener updateSuccessListener = new MainUpdateSuccessListener(this);
        Objects.requireNonNull(appUpdateInfoTask);
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateSuccessListener);
        this.reviewManager.registerListener(this.appUpdateListener);
        AppUpdater appUpdater = new AppUpdater(this);
        appUpdater.setTitleOnUpdateAvailable("Update available");
        appUpdater.setContentOnUpdateAvailable("We have fixed many bugs and errors in this update. So Please Update the app.");
        appUpdater.setTitleOnUpdateNotAvailable("Update not available");
        appUpdater.setContentOnUpdateNotAvailable("No update available. Check for updates again later!");
        appUpdater.setButtonUpdate("Update Now");
        appUpdater.showAppUpdated(Boolean.TRUE);
        appUpdater.start();

        Dexter.withContext(this).withPermissions(permissions).withListener(new MainPermissionListener(this)).check();
        // 8388611 is Gravity.START, so both calls target the start-edge drawer.
        this.drawerLayout.enableCustomBehavior(8388611);
        this.drawerLayout.setDrawerEffect(8388611, 25.0f);
        frameLayout.removeAllViews();
        if (fragmentManager != null) {
            // Each fragment the manager already holds gets its own committed transaction. This
            // happens before the four new instances are added below.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(fragment);
                ft.commit();
            }
        }
        FragmentTransaction f4 = fragmentManager.beginTransaction();
        // Fragments are added with tags "5", "4", "2" and "1" in that order. Only fragment1, the
        // one currentFragment points at, is committed without a hide call.
        f4.add(R.id.frame_layout, fragment5, "5");
        f4.hide(fragment5);
        f4.commit();
        FragmentTransaction f3 = fragmentManager.beginTransaction();
        f3.add(R.id.frame_layout, fragment4, "4");
        f3.hide(fragment4);
        f3.commit();
        FragmentTransaction f2 = fragmentManager.beginTransaction();
        f2.add(R.id.frame_layout, fragment2, "2");
        f2.hide(fragment2);
        f2.commit();
        FragmentTransaction ft1 = fragmentManager.beginTransaction();
        ft1.add(R.id.frame_layout, fragment1, "1");
        ft1.commit();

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
        currentFragment = targetFragment;
    }

    /** The update manager outlives this screen, so the install-state listener leaves it here. */
    @Override
    protected void onDestroy() {
        this.reviewManager.unregisterListener(this.appUpdateListener);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
