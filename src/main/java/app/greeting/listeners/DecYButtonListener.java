/*
 * Forwards each tap to the activity's adjustPosition with the "decY" command key, in the same way
 * as the other decrease-Y click listener.
 */
package app.greeting.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

/**
 * Click listener for decrease-Y button.
 */
public final class DecYButtonListener implements View.OnClickListener {
    public final ThumbnailActivity2 activity;

    public DecYButtonListener(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.adjustPosition("decY");
    }
}
