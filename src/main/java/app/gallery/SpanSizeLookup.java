/*
 * Sizes cells in BackgroundGridFragment's three-column grid by the adapter's view type: type 0
 * takes 1 column, type 1 takes all 3, and any other type returns -1.
 */
package app.gallery;

import androidx.recyclerview.widget.GridLayoutManager;

public class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
   public final BackgroundGridFragment fragment;

   public SpanSizeLookup(BackgroundGridFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public int getSpanSize(int position) {
      int viewType = this.fragment.adapter.getItemViewType(position);
      if (viewType != 0) {
         return viewType != 1 ? -1 : 3;
      } else {
         return 1;
      }
   }
}
