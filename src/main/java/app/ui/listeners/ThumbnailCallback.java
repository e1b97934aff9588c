package app.ui.listeners;

import android.util.Log;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Color picker callback: a picked color becomes the activity background, and onCancel only logs.
 */
public class ThumbnailCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
    private final ThumbnailActivity activity;

    public ThumbnailCallback(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog colorPicker, int color) {
        activity.applyBackgroundColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog colorPicker) {
        // Nothing on the activity changes here.
        Log.e("ThumbnailActivity", "onCancel: ");
    }
}
