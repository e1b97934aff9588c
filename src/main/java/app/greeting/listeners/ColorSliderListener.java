/*
 * Colour-picker callback that sends the confirmed colour to the activity's onSliderColorPicked; a
 * cancel is only logged and changes nothing else.
 */
package app.greeting.listeners;

import android.util.Log;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorSliderListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final ThumbnailActivity2 activity;

    public ColorSliderListener(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.onSliderColorPicked(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        Log.e("ThumbnailActivity2", "onCancel: ");
    }
}
