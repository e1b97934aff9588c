/*
 * Once the crop screen's cut-out has been saved, opens ManualTalneDorActivity on that file for a
 * result. The crop activity then receives the editor's outcome through the standard
 * activity-result callback.
 */
package app.talnedor.listeners;

import android.content.Intent;

import app.talnedor.utils.ImageUtils;

import com.sollaren.graduationphotoeditor.imagecroper.CropActivity;
import com.sollaren.graduationphotoeditor.imagecroper.ManualTalneDorActivity;

import java.io.File;
import java.util.Objects;

public final class CropOpenEditorCallback implements ImageUtils.BitmapSaveTask.FileSaveListener {
    public final CropActivity cropActivity;

    @Override
    public final void onFileSaved(File file) {
        CropActivity cropActivity = this.cropActivity;
        Objects.requireNonNull(cropActivity);
        // Request code 12 and the bg_image_path key are the same ones
        // OpenManualEditorClickListener uses when it opens the editor directly.
        cropActivity.startActivityForResult(
                (new Intent(cropActivity.getApplicationContext(), ManualTalneDorActivity.class)).putExtra("bg_image_path", file.getAbsolutePath()),
                12);
    }

    public CropOpenEditorCallback(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }
}
