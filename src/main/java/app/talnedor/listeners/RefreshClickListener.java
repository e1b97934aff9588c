/*
 * Forwards a refresh tap straight to the manual editor's refreshImage. This listener changes no
 * state of its own.
 */
package app.talnedor.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.imagecroper.ManualTalneDorActivity;

public final class RefreshClickListener implements View.OnClickListener {
    public final ManualTalneDorActivity manualActivity;

    @Override
    public final void onClick(View view) {
        manualActivity.refreshImage();
    }

    public RefreshClickListener(ManualTalneDorActivity manualActivity) {
        this.manualActivity = manualActivity;
    }
}
