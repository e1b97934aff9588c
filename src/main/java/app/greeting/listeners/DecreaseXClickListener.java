/*
 * Button handler that asks the thumbnail activity to adjust position with the "decX" command;
 * adjustPosition decides what that command moves.
 */
package app.greeting.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class DecreaseXClickListener implements View.OnClickListener {
    public final ThumbnailActivity2 activity;

    public DecreaseXClickListener(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.adjustPosition("decX");
    }
}
