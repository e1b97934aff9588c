/*
 * Load callback for an app-open ad that reports its outcome into a
 * MyApplication.InterstitialAdHolder. Success stores the loaded ad, and both success and failure
 * clear isLoadingAd.
 */
package app.ads;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sollaren.graduationphotoeditor.MyApplication;

public class InterstitialLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final MyApplication.InterstitialAdHolder adHolder;
    public final Context context;

    public InterstitialLoadCallback(MyApplication.InterstitialAdHolder adHolder, Context context) {
        this.adHolder = adHolder;
        this.context = context;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        adHolder.appOpenAd = appOpenAd;
        adHolder.isLoadingAd = false;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        adHolder.isLoadingAd = false;
        // On failure the holder's appOpenAd is left unchanged, and a short toast appears on the
        // context given at construction.
        Toast.makeText(context, "There was an error while loading ad", Toast.LENGTH_SHORT).show();
    }
}
