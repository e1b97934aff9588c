/*
 * Switches the manual editor into erase mode (toolMode 4). It shows only the erase controls, puts
 * maskView into mode 2, sets toolbar state 4, turns panning off and redraws the mask.
 */
package app.talnedor.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.imagecroper.ManualTalneDorActivity;

public final class EraseModeClickListener implements View.OnClickListener {
  public final ManualTalneDorActivity manualActivity;

  @Override
  public final void onClick(View view) {

        ManualTalneDorActivity manualActivity = this.manualActivity;
        // hasUnsavedChanges is cleared only when arriving from another tool. A repeat tap while
        // already erasing leaves it as it is.
        if (manualActivity.toolMode != 4) {
            manualActivity.hasUnsavedChanges = false;
        }


    manualActivity.drawControls.setVisibility(View.INVISIBLE);
    manualActivity.eraseControls.setVisibility(View.VISIBLE);
    manualActivity.selectControls.setVisibility(View.INVISIBLE);
        // The history buttons are refreshed with false only when the previous tool was draw mode.
        if (manualActivity.toolMode == 2) {
            // In draw mode - leaving draw mode
            manualActivity.toolMode = 4;
            manualActivity.updateHistoryButtons(false);
        }

    manualActivity.maskView.setMode(2);
    manualActivity.toolMode = 4;
        manualActivity.setToolbarState(4);
        manualActivity.touchImageView.setPan(false);
        manualActivity.panEnabled = false;
           manualActivity.maskView.invalidate();
  }

  public EraseModeClickListener(ManualTalneDorActivity manualActivity) {
      this.manualActivity = manualActivity;
  }
}
