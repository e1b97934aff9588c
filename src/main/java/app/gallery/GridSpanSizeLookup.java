/*
 * Sizes grid cells by the adapter's view type: type 0 takes one of the three columns, type 1 spans
 * the full row of 3, and any other type returns -1.
 */
package app.gallery;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GridFragment fragment;

    public GridSpanSizeLookup(GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        int viewType = this.fragment.adapter.getItemViewType(position);
        int span;
        if (viewType != 0) {
            if (viewType != 1)
                span = -1;
            else
                span = 3;
        } else {
            span = 1;
        }
        return span;
    }
}
