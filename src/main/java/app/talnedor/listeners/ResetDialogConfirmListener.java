/*
 * Performs the confirmed reset. It clears the mask, paints baseBitmap back onto the canvas,
 * replaces resultBitmap with a fresh copy of the base, redraws the image view, disables both
 * history buttons and clears hasUnsavedChanges.
 */
package app.talnedor.listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.sollaren.graduationphotoeditor.imagecroper.ManualTalneDorActivity;

public final class ResetDialogConfirmListener implements DialogInterface.OnClickListener {
    public final ManualTalneDorActivity manualActivity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ManualTalneDorActivity manualActivity = this.manualActivity;
        manualActivity.resetMask();
        manualActivity.canvas.drawBitmap(manualActivity.baseBitmap, 0.0F, 0.0F, null);
        if (manualActivity.resultBitmap != null) {
            // The old result bitmap's pixel memory is released before the field is overwritten.
            manualActivity.resultBitmap.recycle();
            manualActivity.resultBitmap = null;
        }

        Bitmap sourceBitmap = manualActivity.baseBitmap;
        Bitmap.Config config = sourceBitmap.getConfig();
        // This copy is mutable, unlike the read-only copies of originalBitmap that the apply and
        // draw listeners take.
        boolean mutable = true;
        manualActivity.resultBitmap = sourceBitmap.copy(config, mutable);
        manualActivity.touchImageView.invalidate();
        manualActivity.undoButton.setEnabled(false);
        manualActivity.redoButton.setEnabled(false);
        manualActivity.hasUnsavedChanges = false;
    }

    public ResetDialogConfirmListener(ManualTalneDorActivity manualActivity) {
        this.manualActivity = manualActivity;
    }
}
