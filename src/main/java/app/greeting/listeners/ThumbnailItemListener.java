package app.greeting.listeners;

import android.util.Log;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

import q.a.a;

public class ThumbnailItemListener implements a.h_2 {

    public final ThumbnailActivity2 activity;

    public ThumbnailItemListener(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(a dialog, int color) {
        // The chosen colour goes to applyColor. b only logs, so cancelling changes nothing.
        activity.applyColor(color);
    }

    @Override
    public void b(a dialog) {
        Log.e("ThumbnailActivity2", "onCancel: ");
    }
}
