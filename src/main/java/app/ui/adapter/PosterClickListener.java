/*
 * Opens a poster on tap. When the owner's layout mode is 1, the owner's activity is cast to the
 * background image activity and given the poster's images directly. Otherwise the images go to the
 * owner's callback with an empty url.
 */
package app.ui.adapter;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.BackgrounImageActivity;
import com.sollaren.graduationphotoeditor.model.Snap2;

final class PosterClickListener implements View.OnClickListener {

    private final SnapGroupAdapter2 owner;
    private final Snap2 poster;

    PosterClickListener(SnapGroupAdapter2 owner, Snap2 poster) {
        this.owner = owner;
        this.poster = poster;
    }

    @Override
    public final void onClick(View view) {
        if (owner.layoutMode == 1) {
            ((BackgrounImageActivity) owner.activity).selectBackground(poster.getImages());
        } else {
            owner.callback.accept(null, poster.getImages(), "", owner.activity);
        }
    }
}
