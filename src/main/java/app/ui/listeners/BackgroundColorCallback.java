package app.ui.listeners;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import com.sollaren.graduationphotoeditor.activity.BackgrounImageActivity;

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
     * Each pick overwrites bg/tempcolor.png in the app's storage, which is then cropped to the
     * poster's size. Failures, including a malformed aspect ratio, are only printed.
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
            File imageFile = backgroundActivity.getOutputFile("tempcolor.png");
            FileOutputStream out = new FileOutputStream(imageFile);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Uri sourceUri = Uri.fromFile(imageFile);
            if (sourceUri != null) {
                backgroundActivity.startCrop(sourceUri);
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
