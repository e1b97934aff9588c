package app.ui.listeners;

import android.util.Log;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

import q.a.a;

// Passes the picked color to applyTextShadowColor in ThumbnailActivity
public class SeekBarYListener implements a.h_2 {
    public final ThumbnailActivity activity;

    public SeekBarYListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a colorPicker, int i) {
        activity.applyTextShadowColor(i);
    }

    @Override
    public void b(a colorPicker) {
        Log.e("ThumbnailActivity", "onCancel: ");
    }
}
