/*
 * Shared do-nothing click listener exposed as INSTANCE; setting it on a view makes the view
 * clickable without any action.
 */
package app.ui.listeners;

import android.view.View;

public final class ThumbnailEmptyClickListener implements View.OnClickListener {
    public static final ThumbnailEmptyClickListener INSTANCE = new ThumbnailEmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
