package app.ui.listeners;

import android.content.IntentSender;
import android.util.Log;

import b.h.b.d.a.a.a;

import com.sollaren.graduationphotoeditor.activity.MainActivity;

import java.util.Objects;

/**
 * Handles the update info result. An update flow starts only when both checks below pass.
 */
public final class MainUpdateSuccessListener implements b.h.b.d.a.j.b_2 {
    public final MainActivity activity;

    public MainUpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        MainActivity mainActivity = this.activity;
        a updateInfo = (a) obj;
        Objects.requireNonNull(mainActivity);
        Log.e("AVAILABLE_VERSION_CODE", "" + updateInfo.a);
        // Requires updateInfo.b to equal 2 and a non-null result for type 1.
        if (updateInfo.b == 2 && updateInfo.a(b.h.b.d.a.a.c_2.c(1)) != null) {
            try {
                mainActivity.reviewManager.d(updateInfo, 1, mainActivity, 121);
            } catch (IntentSender.SendIntentException e) {
            }
        }
    }
}
