/*
 * Turns on panning in the manual editor by enabling pan on touchImageView and setting the
 * panEnabled flag. It then sets toolbar state 5 and maskView mode 0 and redraws the mask.
 */
package app.talnedor.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.imagecroper.ManualTalneDorActivity;

public final class PanModeClickListener  implements View.OnClickListener{
    public final ManualTalneDorActivity manualActivity;

    @Override
    public final void onClick(View v) {
        ManualTalneDorActivity manualActivity = this.manualActivity;
        manualActivity.touchImageView.setPan(true);
        manualActivity.panEnabled = true;
        manualActivity.setToolbarState(5);
        // toolMode is not changed here, so the previously chosen tool stays recorded while
        // panning.
        manualActivity.maskView.setMode(0);
        manualActivity.maskView.invalidate();
    }

    public PanModeClickListener(ManualTalneDorActivity manualActivity) {
        this.manualActivity = manualActivity;
    }
}
