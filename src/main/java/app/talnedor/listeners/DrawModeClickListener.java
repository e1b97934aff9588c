/*
 * Switches the manual editor into draw mode (toolMode 2). It shows the draw controls, hides the
 * erase and select controls, turns panning off, and sets toolbar state 2 and maskView mode 1
 * before redrawing the mask. When entering from another tool with a base bitmap loaded, it first
 * repaints the canvas as base, green tint, then a read-only copy of the original on top.
 */
package app.talnedor.listeners;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.sollaren.graduationphotoeditor.imagecroper.ManualTalneDorActivity;

public final class DrawModeClickListener implements View.OnClickListener {
    public final ManualTalneDorActivity manualActivity;

    @Override
    public final void onClick(View view) {
        ManualTalneDorActivity manualActivity = this.manualActivity;
        // The repaint runs only when entering from another tool and only when baseBitmap is set.
        // Tapping again while already drawing just reapplies the UI state.
        if (manualActivity.toolMode != 2 && manualActivity.baseBitmap != null) {
            Bitmap sourceBitmap = manualActivity.originalBitmap;
            Bitmap.Config config = sourceBitmap.getConfig();
            boolean mutable = false;
            Bitmap bmOriginal = sourceBitmap.copy(config, mutable);
            manualActivity.canvas.drawBitmap(manualActivity.baseBitmap, 0.0F, 0.0F, null);
            // translucent green tint between the base image and the original
            manualActivity.canvas.drawColor(Color.argb(150, 0, 255, 20));
            manualActivity.canvas.drawBitmap(bmOriginal, 0.0F, 0.0F, null);
        }


        manualActivity.drawControls.setVisibility(View.VISIBLE);
        manualActivity.eraseControls.setVisibility(View.INVISIBLE);
        manualActivity.selectControls.setVisibility(View.INVISIBLE);
        manualActivity.touchImageView.setPan(false);
        // panEnabled mirrors the touch view's pan flag, so both are cleared together.
        manualActivity.panEnabled = false;
        manualActivity.toolMode = 2;
        manualActivity.setToolbarState(2);
        manualActivity.maskView.setMode(1);
        manualActivity.maskView.invalidate();

    }

    public DrawModeClickListener(ManualTalneDorActivity manualActivity) {
        this.manualActivity = manualActivity;
    }
}
