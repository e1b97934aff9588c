/*
 * Receives the file written by the crop screen's save task. It ends that activity with RESULT_OK,
 * passing the file's absolute path as bg_image_path and the activity's id unchanged.
 */
package app.talnedor.listeners;

import android.app.Activity;
import android.content.Intent;

import app.talnedor.utils.ImageUtils;

import com.sollaren.graduationphotoeditor.imagecroper.CropActivity;

import java.io.File;
import java.util.Objects;

public final class CropFinishCallback implements ImageUtils.BitmapSaveTask.FileSaveListener {
    public final CropActivity cropActivity;

    @Override
    public final void onFileSaved(File file) {
        CropActivity cropActivity = this.cropActivity;
        // This throws NullPointerException at once if the listener was built without an activity.
        Objects.requireNonNull(cropActivity);
        Intent data = new Intent();
        data.putExtra("bg_image_path", file.getAbsolutePath());
        data.putExtra("id",cropActivity.id);
        cropActivity.setResult(Activity.RESULT_OK, data);
        cropActivity.finish();

    }

    public CropFinishCallback(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }
}
