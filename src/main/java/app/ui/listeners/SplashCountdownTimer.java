/*
 * Countdown for the splash screen. Each tick converts the remaining time into a percent and shows
 * it on the SplashActivity's progress bar and text. At the end, if the holder has an ad ready, it
 * shows the ad and opens MainActivity1 once the ad closes; otherwise, it opens MainActivity1 at
 * once.
 */
package app.ui.listeners;

import android.os.CountDownTimer;

import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.activity.SplashActivity;

import java.util.Locale;

// Updates the splash progress bar on each tick and navigates on finish
public class SplashCountdownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashCountdownTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The percent is computed against a fixed total of 6000 ms; for example, 4500 ms left
        // gives (1500*100)/6000 = 25.
        int percent = (int) ((6000 - millisUntilFinished) * 100 / 6000);
        activity.progressBar.setProgress(percent);
        activity.progressText.setText(String.format(Locale.getDefault(), "%d%%", percent));
    }

    @Override
    public void onFinish() {
        if (activity.adHolder != null && activity.adHolder.hasAd()) {
            activity.adHolder.showAd(activity, new MyApplication.AdClosedCallback() {
                @Override
                public void onClosed() {
                    activity.runOnUiThread(new OpenMainActivityRunnable(activity));
                }
            });
        } else {
            activity.runOnUiThread(new OpenMainActivityRunnable(activity));
        }
    }
}
