/*
 * Selects its index like a tab, redrawing the old and new rows, then passes the owner's listener
 * the image id stored at that index in imageIds.
 */
package app.ui.adapter;

import android.view.View;

final class ToolbarSelectListener implements View.OnClickListener {

    private final ImageListAdapter2 toolbar;
    private final int index;

    ToolbarSelectListener(ImageListAdapter2 toolbar, int index) {
        this.toolbar = toolbar;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        toolbar.notifyItemChanged(toolbar.selectedIndex);
        toolbar.selectedIndex = index;
        toolbar.notifyItemChanged(index);
        toolbar.listener.onImageSelected(toolbar.imageIds[index]);
    }

}
