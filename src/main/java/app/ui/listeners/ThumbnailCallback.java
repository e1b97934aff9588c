package app.ui.listeners;

import android.util.Log;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

import q.a.a;

/**
 * Color picker callback: a picked color becomes the activity background, and b only logs.
 */
public class ThumbnailCallback implements a.h_2 {
    private final ThumbnailActivity activity;

    public ThumbnailCallback(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a colorPicker, int color) {
        activity.applyBackgroundColor(color);
    }

    @Override
    public void b(a colorPicker) {
        // Nothing on the activity changes here.
        Log.e("ThumbnailActivity", "onCancel: ");
    }
}
