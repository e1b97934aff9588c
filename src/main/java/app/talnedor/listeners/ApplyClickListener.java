/*
 * Handles the manual editor's apply button when editMode is 0. In draw mode (toolMode 2) it first
 * refreshes the history buttons with true and commits the mask. It then repaints the canvas in
 * three layers: the base bitmap, a green tint, and a copy of the original on top. In any other
 * tool it only commits the mask. Both paths then wrap the static outputBitmap in a save task,
 * whose ManualFinishCallback returns the saved file's path to the caller.
 */
package app.talnedor.listeners;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import app.talnedor.utils.ImageUtils;

import com.sollaren.graduationphotoeditor.imagecroper.ManualTalneDorActivity;

public final class ApplyClickListener  implements View.OnClickListener{
    public final ManualTalneDorActivity manualActivity;

    @Override
    public final void onClick(View v) {
        ManualTalneDorActivity manualActivity = this.manualActivity;
        if (manualActivity.editMode == 0) {
            if (manualActivity.toolMode == 2) {
                manualActivity.updateHistoryButtons(true);
                manualActivity.commitMask();
                Bitmap sourceBitmap = manualActivity.originalBitmap;

                Bitmap.Config config = sourceBitmap.getConfig();
                boolean mutable = false;
                // The copy is immutable because it is only read as the top drawing layer.
                Bitmap bmOriginal = sourceBitmap.copy(config, mutable);

                manualActivity.canvas.drawBitmap(manualActivity.baseBitmap, 0.0F, 0.0F, null);

                // translucent green tint between the base image and the original
                manualActivity.canvas.drawColor(Color.argb(150, 0, 255, 20));


                manualActivity.canvas.drawBitmap(bmOriginal, 0.0F, 0.0F, null);
            } else {
                manualActivity.commitMask();
            }

            ImageUtils.BitmapSaveTask saveTask = new ImageUtils.BitmapSaveTask(manualActivity, ManualTalneDorActivity.outputBitmap);
            saveTask.saveListener = new ManualFinishCallback(manualActivity);
        }
    }

    public ApplyClickListener(ManualTalneDorActivity manualActivity) {
        this.manualActivity = manualActivity;
    }
}
