/*
 * Forwards a tap on an album cell to the adapter's selectionListener, passing the position the
 * cell was bound with. The listener is cast to SavedDraftFragment, so the adapter must be built
 * with that fragment as its Marker.
 */
package app.ui.adapter;

import android.view.View;

import app.gallery.SavedDraftFragment;
import app.touch.EditorSettings;

public final class AlbumClickListener implements View.OnClickListener {
    public final AlbumAdapter albumAdapter;
    public final EditorSettings album;
    public final int position;

    public final void onClick(View view) {
       ((SavedDraftFragment) albumAdapter.selectionListener).openThumbnail(this.position);
    }

    public AlbumClickListener(AlbumAdapter albumAdapter, EditorSettings album, int position) {
        super();

        this.albumAdapter = albumAdapter;
        this.album = album;
        this.position = position;
    }
}
