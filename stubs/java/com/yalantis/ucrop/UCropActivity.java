package com.yalantis.ucrop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's crop screen (not served): crops the largest centred area of the source
 * that has the requested aspect ratio, writes it to the output (PNG, or JPEG for a .jpg name) and
 * finishes with the output in its result; a source that can't be read or an output that can't be
 * written finishes cancelled.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int[] area = cropArea(bitmap.getWidth(), bitmap.getHeight(),
                    getIntent().getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), getIntent().getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0));
            Bitmap cropped = Bitmap.createBitmap(bitmap, area[0], area[1], area[2], area[3]);
            try (OutputStream out = new FileOutputStream(output.getPath())) {
                boolean jpeg = output.getPath().toLowerCase().endsWith(".jpg");
                cropped.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, out);
            }
            setResult(RESULT_OK, getIntent());
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * The largest area of a width x height image with the ratio x:y, centred: {left, top, width,
     * height}. A ratio of 0 keeps the whole image.
     */
    static int[] cropArea(int width, int height, float x, float y) {
        if (x <= 0 || y <= 0) {
            return new int[]{0, 0, width, height};
        }
        int w = Math.min(width, Math.round(height * x / y));
        int h = Math.min(height, Math.round(w * y / x));
        return new int[]{(width - w) / 2, (height - h) / 2, w, h};
    }
}
