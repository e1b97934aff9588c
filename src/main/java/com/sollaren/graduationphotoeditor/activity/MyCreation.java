/*
 * Screen for the user's saved creations. It tries to show the shared first interstitial ad,
 * loading a new one when none is stored or showing fails. It then puts a CreationsFragment into
 * frameContainer, and the back button is handled by BackPressClickListener.
 */
package com.sollaren.graduationphotoeditor.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.listeners.AdDismissCallback;
import app.ui.listeners.BackPressClickListener;
import app.gallery.CreationsFragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.tribephotoeditor.test.R;

public class MyCreation extends AppCompatActivity {

    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);

        backButton = findViewById(R.id.back);

        AdAdmob_ads adAdmob_ads = new AdAdmob_ads(this);
        // A load is requested when no ad is stored. The static field is read again below, and if
        // it is still null the else branch asks for another load.
        if (AdAdmob_ads.firstInterstitialAd == null) {
            adAdmob_ads.loadInterstitialAd(this);
        }
        AdAdmob_ads adLoader = new AdAdmob_ads(this);
        InterstitialAd firstInterstitialAd = AdAdmob_ads.firstInterstitialAd;
        if (firstInterstitialAd != null) {
            try {
                firstInterstitialAd.show(this);
                // The dismiss callback gets adLoader, the second AdAdmob_ads instance, not the one
                // used for the first load.
                AdAdmob_ads.firstInterstitialAd.setFullScreenContentCallback(new AdDismissCallback(this, adLoader));
            } catch (Exception e) {
                Log.e("ContentValues", "Error showing interstitial ad: " + e.getMessage());
                // On any failure the static ad is cleared, so later screens do not try the same ad
                // again, and a new load is started.
                AdAdmob_ads.firstInterstitialAd = null;
                adLoader.loadInterstitialAd(this);
            }
        } else {
            adLoader.loadInterstitialAd(this);
        }

        backButton.setOnClickListener(new BackPressClickListener(this));
        CreationsFragment creationsFragment = new CreationsFragment();

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Each onCreate puts a new CreationsFragment into frameContainer, with no tag.
        fragmentTransaction.replace(R.id.frameContainer, creationsFragment, null);
        fragmentTransaction.commit();
    }

}
