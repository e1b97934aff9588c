/*
 * Color picker callback for ThumbnailActivity. On OK, it passes the chosen color int to
 * applyTextOutlineColor; on cancel, it only logs and the outline stays unchanged.
 */
package app.ui.listeners;

import android.util.Log;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

// Passes the picked color to applyTextOutlineColor in ThumbnailActivity
public class SeekBarAlphaListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final ThumbnailActivity activity;

    public SeekBarAlphaListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog colorPicker, int color) {
        activity.applyTextOutlineColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog colorPicker) {
        // Cancel is logged at error level with an empty message body.
        Log.e("ThumbnailActivity", "onCancel: ");
    }
}
