package app.ui.listeners;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.sollaren.graduationphotoeditor.activity.BackgrounImageActivity;
import com.yalantis.ucrop.UCrop;

import app.ads2.ApiConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Background color picker: create colored bitmap and launch UCrop.
 */
public class BackgroundColorCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {

    public final BackgrounImageActivity activity;

    public BackgroundColorCallback(BackgrounImageActivity activity) {
        this.activity = activity;
    }

    /**
     * Each pick overwrites bg/tempcolor.png. Failures, including a malformed aspect ratio, are
     * only printed.
     */
    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        BackgrounImageActivity backgroundActivity = activity;
        Objects.requireNonNull(backgroundActivity);
        // 720 x 1280 ARGB_8888 takes 720 * 1280 * 4 = 3,686,400 bytes.
        Bitmap bmp = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        Log.e("BackgrounImageActivity", "updateColor: ");
        try {
            String folderName = ApiConfig.folderName;
            String folderPath = backgroundActivity.prefsHelper.getString(null) + "/bg/";
            File folder = new File(folderPath);
            File imageFile = new File(folder, "tempcolor.png");
            FileOutputStream out = new FileOutputStream(imageFile);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            Uri sourceUri = Uri.fromFile(imageFile);
            if (sourceUri != null) {
                // The timestamp gives each crop its own cache file. An aspectRatio of "9:16"
                // yields 9 and 16, while a value without ":" throws.
                UCrop.of(sourceUri, Uri.fromFile(new File(backgroundActivity.getCacheDir(), "SampleCropImage" + System.currentTimeMillis() + ".png")))
                        .withOptions(backgroundActivity.cropOptions)
                        .withAspectRatio(Integer.parseInt(ApiConfig.aspectRatio.split(":")[0]), Integer.parseInt(ApiConfig.aspectRatio.split(":")[1]))
                        .start(backgroundActivity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        // no-op
    }
}
