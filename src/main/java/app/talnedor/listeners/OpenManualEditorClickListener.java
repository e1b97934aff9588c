/*
 * Opens the manual editor from the crop screen with request code 12. If a segmented bitmap exists,
 * it is saved first and CropOpenEditorCallback launches the editor on the saved file. Otherwise
 * the editor starts at once on the unmodified bgImagePath.
 */
package app.talnedor.listeners;

import android.content.Intent;
import android.view.View;

import app.talnedor.utils.ImageUtils;

import com.sollaren.graduationphotoeditor.imagecroper.CropActivity;
import com.sollaren.graduationphotoeditor.imagecroper.ManualTalneDorActivity;

public final class OpenManualEditorClickListener implements View.OnClickListener {
    public final CropActivity cropActivity;

    @Override
    public final void onClick(View view) {

        CropActivity cropActivity = this.cropActivity;
        if (cropActivity.bitmap != null) {
            ImageUtils.BitmapSaveTask saveTask = new ImageUtils.BitmapSaveTask(cropActivity, cropActivity.bitmap);
            saveTask.saveListener = new CropOpenEditorCallback(cropActivity);
        } else {
            // This uses the same extra key and request code as CropOpenEditorCallback, so the
            // editor receives one input format either way.
            cropActivity.startActivityForResult(new Intent(cropActivity.getApplicationContext(), ManualTalneDorActivity.class)
                    .putExtra("bg_image_path", cropActivity.bgImagePath), 12);
        }
    }

    public OpenManualEditorClickListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }
}
