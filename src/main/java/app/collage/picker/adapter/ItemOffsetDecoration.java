package app.collage.picker.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


/**
 * Decoration for {@link RecyclerView}
 */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

  public int orientation;

  public int spacing;// Spacing define for every cell in the list.


  /**
   * Constructor
   * @param spacing define for every cell in the list
   * @param orientation pass one of {@link RecyclerView#VERTICAL} or {@link RecyclerView#HORIZONTAL}
   */
  public ItemOffsetDecoration(int spacing, int orientation) {
    if (orientation != RecyclerView.VERTICAL && orientation != RecyclerView.HORIZONTAL) {
      new RuntimeException("mode have to  TYPE_VERTICAL or TYPE_VERTICAL");
      return;
    }
    this.spacing = spacing;
    this.orientation = orientation;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {


    // The item at the last adapter position gets no offset, so spacing only appears between items.
    if (parent.getChildAdapterPosition(view)
        == parent.getAdapter().getItemCount() - 1) {
      return;
    }

    // With spacing 8, HORIZONTAL puts 8 pixels to the right of each item except the last, and
    // VERTICAL puts 8 below.
    if (orientation == RecyclerView.HORIZONTAL) {
      outRect.right = spacing;
    } else {
      outRect.bottom = spacing;
    }

  }
}
