/*
 * Colour-picker callback that passes the confirmed colour to the activity's onColorPicked; a
 * cancel is only logged and leaves the activity unchanged.
 */
package app.greeting.listeners;

import android.util.Log;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final ThumbnailActivity2 activity;

    public ColorPickerListener(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.onColorPicked(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        Log.e("ThumbnailActivity2", "onCancel: ");
    }
}
