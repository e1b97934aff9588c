/*
 * Receives the file saved from the manual editor's output. It ends ManualTalneDorActivity with
 * RESULT_OK, returning the file's absolute path as bg_image_path. Unlike CropFinishCallback, it
 * adds no id extra.
 */
package app.talnedor.listeners;

import android.app.Activity;
import android.content.Intent;

import app.talnedor.utils.ImageUtils;

import com.sollaren.graduationphotoeditor.imagecroper.ManualTalneDorActivity;

import java.io.File;
import java.util.Objects;

public final class ManualFinishCallback implements ImageUtils.BitmapSaveTask.FileSaveListener {
    public final ManualTalneDorActivity manualActivity;

    @Override
    public final void onFileSaved(File file) {
        // The activity is held as a plain Activity because only setResult and finish are called on
        // it.
        Activity activity = this.manualActivity;
        Objects.requireNonNull(activity);
        Intent data = new Intent();
        data.putExtra("bg_image_path", file.getAbsolutePath());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();

    }

    public ManualFinishCallback(ManualTalneDorActivity manualActivity) {
        this.manualActivity = manualActivity;
    }
}
