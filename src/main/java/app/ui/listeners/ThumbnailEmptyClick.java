/*
 * Shared click listener, reached through INSTANCE, that ignores every click.
 */
package app.ui.listeners;

import android.view.View;

public final class ThumbnailEmptyClick implements View.OnClickListener {
    public static final ThumbnailEmptyClick INSTANCE = new ThumbnailEmptyClick();

    @Override
    public final void onClick(View view) {
    }
}
