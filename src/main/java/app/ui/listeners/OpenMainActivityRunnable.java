/*
 * Navigation step run when the splash screen ends. It starts MainActivity1 from SplashActivity and
 * then finishes the splash, so pressing back on the main screen does not return to it.
 */
package app.ui.listeners;

import android.content.Intent;

import com.sollaren.graduationphotoeditor.activity.MainActivity1;
import com.sollaren.graduationphotoeditor.activity.SplashActivity;

// Launches MainActivity1 and finishes the splash screen
public class OpenMainActivityRunnable implements Runnable {
    public final SplashActivity activity;

    public OpenMainActivityRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity1.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
