/*
 * Colour-picker callback that turns the chosen colour into a solid canvas background. On OK it
 * closes the options panel, shows the content and header, fills a 720x1280 bitmap with the colour,
 * scales it to the canvas's current size and hands it to the activity, marking the background as a
 * plain colour rather than one from a template. Cancelling does nothing.
 */
package app.greeting.listeners;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import app.ads2.ApiConfig;
import app.ads2.AppUtils;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorChangeListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final ThumbnailActivity2 activity;

    public ColorChangeListener(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.optionsLayout.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
        activity.headerLayout.setVisibility(View.VISIBLE);
        if (activity.optionsLayout.getVisibility() == View.VISIBLE) {
            activity.optionsLayout.startAnimation(activity.hideAnimation);
            activity.optionsLayout.setVisibility(View.GONE);
        }

        // A fixed-size source, stretched to the canvas size below, so only its colour matters.
        Bitmap generatedBitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        generatedBitmap.eraseColor(color); // Fill the bitmap with the specified color

        Log.e("ThumbnailActivity2", "updateColor: ");
        try {
            // The canvas size is read at the moment OK is pressed, so the background matches the
            // current layout.
            activity.canvasWidth = ThumbnailActivity2.canvasLayout.getWidth();
            activity.canvasHeight = ThumbnailActivity2.canvasLayout.getHeight();
            // The scaled bitmap is also kept in the shared ApiConfig.scaledBackground field.
            Bitmap scaledBitmap = ApiConfig.scaledBackground = AppUtils.scaleToSize(generatedBitmap, (int) activity.canvasHeight,
                    (int) activity.canvasWidth);
            activity.backgroundFromTemplate = false;
            activity.backgroundType = "1";
            activity.profileType = "Temp_Path";
            activity.tempColor = "";
            activity.setBackgroundBitmap(scaledBitmap, "nonCreated");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }
}
