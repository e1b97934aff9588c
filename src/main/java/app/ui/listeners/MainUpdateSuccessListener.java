/*
 * Handles the result of an update-info query for MainActivity. It logs the available version code
 * and, when an update is available and the immediate type is allowed, starts the immediate update
 * flow through the activity's appUpdateManager.
 */
package app.ui.listeners;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.sollaren.graduationphotoeditor.activity.MainActivity;

import java.util.Objects;

public final class MainUpdateSuccessListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    public MainUpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo updateInfo) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        // The version code is logged at error level whether or not an update exists.
        Log.e("AVAILABLE_VERSION_CODE", "" + updateInfo.availableVersionCode());
        // Requires an available update that allows the immediate type.
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
            try {
                // The flow's result returns to the activity with request code 121. A
                // SendIntentException is caught and ignored, so a failed launch leaves the app on
                // its current version without notice.
                mainActivity.appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, mainActivity, 121);
            } catch (IntentSender.SendIntentException e) {
            }
        }
    }
}
