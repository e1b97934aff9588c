/*
 * Sets up a screen with a side drawer, a bottom navigation bar and one frame that holds two
 * fragments. On creation it first runs one of two ad runnables on the UI thread and starts a
 * Dexter permission check. It then clears any fragments the manager already holds and adds the
 * home fragment hidden and the category list fragment visible, both in the same frame. The
 * navigation listener and the permission listener each receive the activity, so they can reach the
 * public fields that hold the views, both fragments and currentFragment.
 */
package com.sollaren.graduationphotoeditor.greeting;

import android.Manifest;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.gallery.HomeFragment;
import app.greeting.listeners.GreetingCategoryFragment;
import app.greeting.listeners.NavItemSelectedListener;
import app.greeting.listeners.PermissionsListener;
import app.greeting.listeners.ShowAdRunnable;
import app.greeting.listeners.ShowInterstitialRunnable;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sollaren.graduationphotoeditor.activity.BaseActivity;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.graduationphotoeditor.views.AdvanceDrawerLayout;
import com.sollaren.tribephotoeditor.test.R;
import com.karumi.dexter.Dexter;

import java.util.ArrayList;

public class GreetingCardActivity extends BaseActivity {
    /**
     * Static, so every instance shares it. The whole array goes to Dexter in one request, mixing
     * the older storage permission with the per-media read permissions.
     */
    public static String[] permissions;
    public AdvanceDrawerLayout drawerLayout;
    public FrameLayout frameLayout;
    public BottomNavigationView bottomNavigation;
    /**
     * Both fragments are created with each activity instance and only attached in onCreate, so
     * each instance owns exactly one of each.
     */
    public final Fragment homeFragment = new HomeFragment();
    public final Fragment listFragment = new GreetingCategoryFragment();
    public final FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Starts as the list fragment because that is the one onCreate leaves visible, while the home
     * fragment is added hidden.
     */
    public Fragment currentFragment = listFragment;

    static {
        new ArrayList<>();
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_gret);

        this.drawerLayout = findViewById(R.id.drawer_layout);
        this.frameLayout = findViewById(R.id.frame_layout);
        this.bottomNavigation = findViewById(R.id.bottomNavigationView);

        AdAdmob_ads adAdmob_ads = new AdAdmob_ads(this);

        // Pick the ad runnable depending on whether an interstitial is already loaded
        if (AdAdmob_ads.secondInterstitialAd == null) {
            runOnUiThread(new ShowAdRunnable(this, adAdmob_ads));
        } else {
            runOnUiThread(new ShowInterstitialRunnable(this, adAdmob_ads));
        }

        // Dexter reports the result to the listener through a callback, so the rest of onCreate
        // runs without waiting for the user to answer.
        Dexter.withContext(this).withPermissions(permissions).withListener(new PermissionsListener(this)).check();


        this.drawerLayout.enableCustomBehavior(GravityCompat.START);
        this.drawerLayout.setDrawerEffect(GravityCompat.START, 25.0f);
        // Fragments the manager restored from a saved state would otherwise stay next to the two
        // added below, giving two copies of each in the frame. Each removal is committed on its
        // own and runs before the adds because commits execute in order.
        this.frameLayout.removeAllViews();
        if (this.fragmentManager != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(fragment);
                transaction.commit();
            }
        }
        // Adding the home fragment and hiding it in one transaction keeps it attached but
        // invisible, so it can later be shown without being created again.
        FragmentTransaction homeTransaction = this.fragmentManager.beginTransaction();
        homeTransaction.add(R.id.frame_layout, this.homeFragment, "4");
        homeTransaction.hide(GreetingCardActivity.this.homeFragment);
        homeTransaction.commit();

        // Committed after the home transaction, so the list fragment is the visible one on top.
        FragmentTransaction listTransaction = this.fragmentManager.beginTransaction();
        listTransaction.add(R.id.frame_layout, this.listFragment, "1");
        listTransaction.commit();
        this.bottomNavigation.setOnNavigationItemSelectedListener(new NavItemSelectedListener(this));
        // Called last, once the views, fragments and navigation listener are in place.
        setupActivity(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
