/*
 * Button click handler that passes the "decY" command key to the activity's adjustPosition on
 * every tap, holding no state besides the activity.
 */
package app.greeting.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class DecYClickListener implements View.OnClickListener {
    public final ThumbnailActivity2 activity;

    public DecYClickListener(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.adjustPosition("decY");
    }
}
