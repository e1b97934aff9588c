package app.editor;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    
    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        // The spacing is fixed below; the arguments are not used.
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        int column = position % 3; // Assuming a 3-column grid

        // Integer division splits each 40px gap: columns 0, 1, 2 get left 40, 27, 14 and right 13,
        // 26, 40, so neighbouring offsets sum to 40.
        outRect.left = 40 - column * 40 / 3;
        outRect.right = (column + 1) * 40 / 3;

        if (position < 3) { // Top row
            outRect.top = 40;
        }
        outRect.bottom = 40; // All rows have bottom margin
    }
}
