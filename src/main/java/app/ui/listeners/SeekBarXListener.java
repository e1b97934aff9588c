package app.ui.listeners;

import android.util.Log;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

import q.a.a;

// Passes the picked color to applyTextColor in ThumbnailActivity
public class SeekBarXListener implements a.h_2 {
    public final ThumbnailActivity activity;

    public SeekBarXListener(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(a colorPicker, int i) {
        activity.applyTextColor(i);
    }

    @Override
    public void b(a colorPicker) {
        Log.e("ThumbnailActivity", "onCancel: ");
    }
}
