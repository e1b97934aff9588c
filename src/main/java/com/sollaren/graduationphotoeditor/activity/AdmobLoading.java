/*
 * Has no layout of its own; on creation it builds an ad helper tied to this activity and has it
 * load two interstitial ads in turn.
 */
package com.sollaren.graduationphotoeditor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;

public class AdmobLoading extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdAdmob_ads adAdmob_ads=new AdAdmob_ads(this);
        adAdmob_ads.loadInterstitialAd(this);
        adAdmob_ads.loadSecondInterstitialAd(this);
    }
}
