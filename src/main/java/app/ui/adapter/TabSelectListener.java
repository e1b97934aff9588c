/*
 * Moves the selection to its index: the old selected row is redrawn, the index is stored, then the
 * new row is redrawn, so both rows repaint.
 */
package app.ui.adapter;

import android.view.View;

final class TabSelectListener implements View.OnClickListener {
    private final ImageListAdapter2 tabs;
    private final int index;

    TabSelectListener(ImageListAdapter2 tabs, int index) {
        this.tabs = tabs;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        tabs.notifyItemChanged(tabs.selectedIndex);
        tabs.selectedIndex = index;
        tabs.notifyItemChanged(index);
    }
}
