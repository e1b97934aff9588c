/*
 * Receives the result of an AmbilWarna colour dialog for ThumbnailActivity2 and passes a confirmed
 * colour, as an Android colour int, to the activity's applyColor.
 */
package app.greeting.listeners;

import android.util.Log;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ThumbnailItemListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    public final ThumbnailActivity2 activity;

    public ThumbnailItemListener(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The chosen colour goes to applyColor. onCancel only logs, so cancelling changes nothing.
        activity.applyColor(color);
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        Log.e("ThumbnailActivity2", "onCancel: ");
    }
}
