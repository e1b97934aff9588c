package com.sollaren.graduationphotoeditor.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import b.h.b.d.a.a.i_2;
import b.h.b.d.a.j.q_2;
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

import d.p.c.y;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Home screen with a bottom navigation bar over four fragments kept in frame_layout. All four are
 * added in onCreate, and switchFragment changes between them afterwards.
 */
public class MainActivity extends BaseActivity {
    public b.h.b.d.a.a.b_2 reviewManager;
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
    public final y fragmentManager = getSupportFragmentManager();
    /**
     * This must start as fragment1. fragment1 is the only fragment added in onCreate without a q
     * call, and switchFragment calls q on this field first.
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
        b.h.b.d.a.a.d_2 updateComponent;
        // Locking on the class stops two callers from both seeing a_4 as null and building two
        // components. Later calls reuse the one stored instance.
        synchronized (b.h.b.c.a.class) {
            if (b.h.b.c.a.a_4 == null) {
                Context applicationContext = getApplicationContext();
                // The application context is preferred so the shared instance does not keep this
                // activity. This activity is only the fallback when that context is null.
                i_2 contextModule = new i_2(applicationContext == null ? this : applicationContext);
                b.h.b.c.a.e0(contextModule, i_2.class);
                b.h.b.c.a.a_4 = new b.h.b.d.a.a.d_2(contextModule);
            }
            updateComponent = b.h.b.c.a.a_4;
        }
        this.reviewManager = (b.h.b.d.a.a.b_2) updateComponent.f.zza();
        q_2<b.h.b.d.a.a.a> appUpdateInfoTask = this.reviewManager.b();
        MainUpdateSuccessListener updateSuccessListener = new MainUpdateSuccessListener(this);
        Objects.requireNonNull(appUpdateInfoTask);
        appUpdateInfoTask.a(b.h.b.d.a.j.d_2.a, updateSuccessListener);
        this.reviewManager.c(this.appUpdateListener);
        b.g.a.a.a dialogManager = new b.g.a.a.a(this);
        dialogManager.h = "Update available";
        dialogManager.i = "We have fixed many bugs and errors in this update. So Please Update the app.";
        dialogManager.m = "Update not available";
        dialogManager.n = "No update available. Check for updates again later!";
        dialogManager.k = "Update Now";
        dialogManager.s = Boolean.TRUE;
        dialogManager.c();
        dialogManager.c();

        Dexter.withContext(this).withPermissions(permissions).withListener(new MainPermissionListener(this)).check();
        // 8388611 is Gravity.START, so both calls target the start-edge drawer.
        this.drawerLayout.enableCustomBehavior(8388611);
        this.drawerLayout.setDrawerEffect(8388611, 25.0f);
        frameLayout.removeAllViews();
        if (fragmentManager != null) {
            // Each fragment the manager already holds gets its own committed transaction. This
            // happens before the four new instances are added below.
            for (Fragment fragment : getSupportFragmentManager().M()) {
                y beginTransaction = getSupportFragmentManager();
                d.p.c.a ft = new d.p.c.a(beginTransaction);
                ft.t(fragment);
                ft.d();
            }
        }
        y beginTransaction1 = fragmentManager;
        d.p.c.a f4 = new d.p.c.a(beginTransaction1);
        // Fragments are added with tags "5", "4", "2" and "1" in that order. Only fragment1, the
        // one currentFragment points at, is committed without a q call.
        f4.f(R.id.frame_layout, fragment5, "5", 1);
        f4.q(fragment5);
        f4.d();
        y beginTransaction2 = fragmentManager;
        d.p.c.a f3 = new d.p.c.a(beginTransaction2);
        f3.f(R.id.frame_layout, fragment4, "4", 1);
        f3.q(fragment4);
        f3.d();
        y beginTransaction3 = fragmentManager;
        d.p.c.a f2 = new d.p.c.a(beginTransaction3);
        f2.f(R.id.frame_layout, fragment2, "2", 1);
        f2.q(fragment2);
        f2.d();
        y beginTransaction4 = fragmentManager;
        d.p.c.a ft1 = new d.p.c.a(beginTransaction4);
        ft1.f(R.id.frame_layout, fragment1, "1", 1);
        ft1.d();

        bottomNavigationView.setOnNavigationItemSelectedListener(new MainBottomNavListener(this));
        initActivity(this);
    }

    /**
     * q is called on the old fragment and j on the target, then the target is recorded. Passing
     * the current fragment applies both calls to the same fragment.
     */
    public void switchFragment(Fragment targetFragment) {
        d.p.c.a ft = new d.p.c.a(fragmentManager);
        ft.q(currentFragment);
        ft.j(targetFragment);
        ft.d();
        currentFragment = targetFragment;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
