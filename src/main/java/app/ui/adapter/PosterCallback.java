/*
 * Adapts a four-argument callback onto the owner's callback. The incoming template, position and
 * activity are ignored, the poster's images take the second slot, and the url is cast to String.
 */
package app.ui.adapter;

import androidx.fragment.app.FragmentActivity;

import app.paging.QuadConsumer;

import com.sollaren.graduationphotoeditor.model.Snap2;

final class PosterCallback implements QuadConsumer {

    private final SnapGroupAdapter2 owner;
    private final Snap2 poster;

    PosterCallback(SnapGroupAdapter2 owner, Snap2 poster) {
        this.owner = owner;
        this.poster = poster;
    }

    @Override
    public final void accept(Object template, Object position, Object url, Object activity) {
        owner.callback.accept(null, poster.getImages(), (String) url, (FragmentActivity) owner.activity);
    }

}
