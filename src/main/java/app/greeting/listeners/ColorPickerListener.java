package app.greeting.listeners;

import android.util.Log;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

import q.a.a;

/**
 * Passes the picked color to onColorPicked. A cancelled dialog is only logged.
 */
public class ColorPickerListener implements a.h_2 {
    public final ThumbnailActivity2 activity;

    public ColorPickerListener(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(a dialog, int color) {
        activity.onColorPicked(color);
    }

    @Override
    public void b(a dialog) {
        Log.e("ThumbnailActivity2", "onCancel: ");
    }
}
