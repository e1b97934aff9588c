// Stand-in for the mobile ads service's full-screen ad (not served): showing it reports shown,
// then dismissed.
package app.mobile.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.mobile.ads.AdDisplayCallback;

public class InterstitialAdHandle {
    protected AdDisplayCallback callback;
    protected com.google.android.gms.ads.FullScreenContentCallback contentCallback;

    public void setCallback(AdDisplayCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShown();
        }
        if (contentCallback != null) {
            contentCallback.e();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdDismissed();
            }
            if (contentCallback != null) {
                contentCallback.b();
            }
        });
    }
}
