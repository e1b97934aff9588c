/*
 * Turns a color picked in the dialog into a new solid background. onOk hides the background panel,
 * shows the background and save buttons, and fills a 720 by 1280 bitmap with the color. It scales
 * that bitmap to the size of the static backgroundImage, caches it in BitmapCache.bitmap and
 * displays it; onCancel does nothing.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import app.ads2.AppUtils;
import app.ui.utils.BitmapCache;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorUpdateCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
    private final ThumbnailActivity activity;

    public ColorUpdateCallback(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog colorPicker, int color) {
        activity.backgroundLayout.setVisibility(View.GONE);
        activity.backgroundButton.setVisibility(View.VISIBLE);
        activity.saveButton.setVisibility(View.VISIBLE);
        if (activity.backgroundLayout.getVisibility() == View.VISIBLE) {
            activity.backgroundLayout.startAnimation(activity.slideOutAnimation);
            activity.backgroundLayout.setVisibility(View.GONE);
        }

        Bitmap blankBmp = Bitmap.createBitmap(
                720,
                1280,
                Bitmap.Config.ARGB_8888);
        blankBmp.eraseColor(color);
        Log.e("ThumbnailActivity", "updateColor: ");
        try {
            // The canvas size comes from the current background image; if that image is null, the
            // exception is caught, so the panels change but no new image is shown.
            activity.canvasWidth = ThumbnailActivity.backgroundImage.getWidth();
            activity.canvasHeight = ThumbnailActivity.backgroundImage.getHeight();
            // scaleToSize receives the height before the width.
            Bitmap scaledBmp = BitmapCache.bitmap = AppUtils.scaleToSize(blankBmp, (int) activity.canvasHeight,
                    (int) activity.canvasWidth);
            // These fields are reset before showBitmap, so it sees the new state.
            activity.hasBackground = false;
            activity.defaultTextSize = "1";
            activity.elementType = "Temp_Path";
            activity.colorValue = "";
            activity.showBitmap(scaledBmp, "nonCreated");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(AmbilWarnaDialog colorPicker) {
    }
}
