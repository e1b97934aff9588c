/*
 * Finishes the crop screen with RESULT_OK. If segmentation has produced a bitmap, a save task
 * writes it first and CropFinishCallback reports the new file's path. Otherwise the original
 * bgImagePath is returned at once.
 */
package app.talnedor.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.talnedor.utils.ImageUtils;

import com.sollaren.graduationphotoeditor.imagecroper.CropActivity;

public final class CropDoneClickListener implements View.OnClickListener {
    public final CropActivity cropActivity;

    @Override
    public final void onClick(View view) {

        CropActivity cropActivity = this.cropActivity;
        if (cropActivity.bitmap  != null) {
            ImageUtils.BitmapSaveTask saveTask = new ImageUtils.BitmapSaveTask(cropActivity, cropActivity.bitmap);
            saveTask.saveListener = new CropFinishCallback(cropActivity);
        } else {
            // With no cut-out, the result uses the same bg_image_path and id extras as
            // CropFinishCallback, so the caller reads one format.
            Intent data = new Intent();
            data.putExtra("bg_image_path", cropActivity.bgImagePath);
            data.putExtra("id", cropActivity.id);
            cropActivity.setResult(Activity.RESULT_OK, data);
            cropActivity.finish();
        }
    }

    public CropDoneClickListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }
}
