/*
 * Color picker callback for ThumbnailActivity. On OK, it passes the chosen color int to
 * applyTextColor; on cancel, it only logs and the text color stays unchanged.
 */
package app.ui.listeners;

import android.util.Log;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

// Passes the picked color to applyTextColor in ThumbnailActivity
public class SeekBarXListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final ThumbnailActivity activity;

    public SeekBarXListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog colorPicker, int color) {
        activity.applyTextColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog colorPicker) {
        // Cancel is logged at error level with an empty message body.
        Log.e("ThumbnailActivity", "onCancel: ");
    }
}
