package app.ui.listeners;

import android.util.Log;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

import q.a.a;

// Passes the picked color to applyTextOutlineColor in ThumbnailActivity
public class SeekBarAlphaListener implements a.h_2 {
    public final ThumbnailActivity activity;

    public SeekBarAlphaListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a colorPicker, int i) {
        activity.applyTextOutlineColor(i);
    }

    @Override
    public void b(a colorPicker) {
        Log.e("ThumbnailActivity", "onCancel: ");
    }
}
