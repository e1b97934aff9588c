package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.MainActivity;

/**
 * Snackbar restart action. It completes the update of the activity it was built with.
 */
public final class MainInstallButtonClick implements View.OnClickListener {
    public final MainActivity activity;

    public MainInstallButtonClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.appUpdateManager.completeUpdate();
    }
}
