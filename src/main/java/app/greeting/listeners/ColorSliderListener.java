package app.greeting.listeners;

import android.util.Log;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

import q.a.a;

/**
 * Passes the picked color to onSliderColorPicked. A cancelled dialog is only logged.
 */
public class ColorSliderListener implements a.h_2 {
    public final ThumbnailActivity2 activity;

    public ColorSliderListener(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(a dialog, int color) {
        activity.onSliderColorPicked(color);
    }

    @Override
    public void b(a dialog) {
        Log.e("ThumbnailActivity2", "onCancel: ");
    }
}
