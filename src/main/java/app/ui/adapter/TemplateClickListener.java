/*
 * On tap, passes its stored position and url to the owner's callback, with a null first argument
 * and the owner's activity; the tapped view is ignored.
 */
package app.ui.adapter;

import android.view.View;

final class TemplateClickListener implements View.OnClickListener {

    private final ImageListAdapter owner;
    private final int position;
    private final String url;

    TemplateClickListener(ImageListAdapter owner, int position, String url) {
        this.owner = owner;
        this.position = position;
        this.url = url;
    }

    @Override
    public final void onClick(View v) {
        owner.callback.accept(null, position, url, owner.activity);
    }

}
