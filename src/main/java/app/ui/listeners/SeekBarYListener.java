/*
 * Color picker callback for ThumbnailActivity. On OK, it passes the chosen color int to
 * applyTextShadowColor; on cancel, it only logs and the shadow stays unchanged.
 */
package app.ui.listeners;

import android.util.Log;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

import yuku.ambilwarna.AmbilWarnaDialog;

// Passes the picked color to applyTextShadowColor in ThumbnailActivity
public class SeekBarYListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final ThumbnailActivity activity;

    public SeekBarYListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog colorPicker, int color) {
        activity.applyTextShadowColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog colorPicker) {
        // Cancel is logged at error level with an empty message body.
        Log.e("ThumbnailActivity", "onCancel: ");
    }
}
