/*
 * Install-state listener for an in-app update in MainActivity. When the status is DOWNLOADED, it
 * shows a snackbar on the activity's content view whose restart action is a
 * MainInstallButtonClick, which completes the update. Every other status, such as pending,
 * installing or failed, is only logged.
 */
package app.ui.listeners;

import android.util.Log;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.sollaren.graduationphotoeditor.activity.MainActivity;
import com.sollaren.tribephotoeditor.test.R;

import java.util.Objects;

public final class MainUpdateStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public MainUpdateStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // An indefinite duration keeps the snackbar visible until the user acts on it.
            Snackbar snackbar = Snackbar.make(mainActivity.findViewById(android.R.id.content), "Update almost finished!", Snackbar.LENGTH_INDEFINITE);
            // The action label comes from the restart string resource, and the click handler is
            // bound to this same activity.
            snackbar.setAction(mainActivity.getString(R.string.restart), new MainInstallButtonClick(mainActivity));
            snackbar.show();
        } else {
            // This branch runs for each non-DOWNLOADED state update, so several log lines can
            // appear during one download.
            Log.e("UPDATE", "Not downloaded yet");
        }
    }
}
