/*
 * Switches the manual editor into the tool with toolMode 7. It turns panning off, sets toolbar
 * state 7 and maskView mode 3, then redraws the mask. Control visibility is set as in draw mode,
 * with drawControls shown and the erase and select controls hidden.
 */
package app.talnedor.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.imagecroper.ManualTalneDorActivity;

public final class SelectionModeClickListener implements View.OnClickListener {
    public final ManualTalneDorActivity manualActivity;

    @Override
    public final void onClick(View view) {
        ManualTalneDorActivity manualActivity = this.manualActivity;
        manualActivity.drawControls.setVisibility(View.VISIBLE);
        manualActivity.eraseControls.setVisibility(View.INVISIBLE);
        manualActivity.selectControls.setVisibility(View.INVISIBLE);
        // As in erase mode, the history buttons are refreshed with false only when the previous
        // tool was draw mode.
        if (manualActivity.toolMode == 2) {
            // In draw mode - leaving draw mode
            manualActivity.toolMode = 7;
            manualActivity.updateHistoryButtons(false);
        }
        manualActivity.touchImageView.setPan(false);
        manualActivity.panEnabled = false;
        manualActivity.toolMode = 7;
        manualActivity.setToolbarState(7);
        manualActivity.maskView.setMode(3);
        manualActivity.maskView.invalidate();


    }

    public SelectionModeClickListener(ManualTalneDorActivity manualActivity) {
        this.manualActivity = manualActivity;
    }
}
