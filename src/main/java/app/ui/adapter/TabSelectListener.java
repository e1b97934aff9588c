package app.ui.adapter;

import android.view.View;

final class TabSelectListener implements View.OnClickListener {
    private final TabController tabs;
    private final int index;

    TabSelectListener(TabController tabs, int index) {
        this.tabs = tabs;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The old tab is refreshed before selectedIndex moves, so both tabs redraw.
        tabs.refreshTab(tabs.selectedIndex);
        tabs.selectedIndex = index;
        tabs.refreshTab(index);
    }
}
