/*
 * Shows a host-supplied list of background images in a three-column grid, 20 at a time. The
 * arguments' "data" list becomes the pager's buffer, and its first 20 entries are copied into the
 * pager's cache, which is the list handed to the adapter. When scrolling asks for more,
 * LoadMoreCallback adds a loading row and later has LoadMoreTask2 copy the next 20. Taps go
 * through ItemSelectionHandler to the host activity.
 */
package app.gallery;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.SelectionCallback;
import app.editor.GridSpacingDecoration;
import app.editor.PagedImageList;
import app.paging.EndlessScrollListener;
import app.ui.adapter.LoadingListAdapter;

import com.sollaren.graduationphotoeditor.model.BackgroundImage;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;

public class BackgroundGridFragment extends Fragment {
   public LoadingListAdapter adapter;
   public ArrayList<BackgroundImage> backgrounds;
   public SelectionCallback listener;
   public PagedImageList pager;
   public RecyclerView recyclerView;
   public EndlessScrollListener scrollListener;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.main_fragment, container, false);
      this.recyclerView = view.findViewById(R.id.overlay_artwork);
      // The host activity must implement SelectionCallback, or this cast throws
      // ClassCastException.
      this.listener = (SelectionCallback)this.getActivity();
      RelativeLayout adLayout = view.findViewById(R.id.rl_ad);
      DisplayMetrics metrics = new DisplayMetrics();
      this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
      // The fragment must have arguments carrying a parcelable list under "data"; without
      // arguments this line throws.
      this.backgrounds = this.getArguments().getParcelableArrayList("data");
      this.pager = new PagedImageList();
      this.pager.imageBuffer = this.backgrounds;
      FragmentActivity activity = this.getActivity();
      PagedImageList pager = this.pager;
      // Show the first 20 images of the buffer
      int start = pager.imageCache.size();
      // Copying stops at the buffer's end. With 7 images, indices 0 to 6 are copied and the
      // remaining turns of the 20 are skipped.
      for (int index = start; index < start + 20; index++) {
         if (index < pager.imageBuffer.size()) {
            pager.imageCache.add(pager.imageBuffer.get(index));
         }
      }
      ArrayList<BackgroundImage> images = pager.imageCache;
      this.getResources().getDimensionPixelSize(R.dimen.logo_image_size);
      this.getResources().getDimensionPixelSize(R.dimen.image_padding);
      this.adapter = new LoadingListAdapter(activity, images);
      Context context = this.getContext();
      GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
      this.recyclerView.setLayoutManager(layoutManager);
      this.recyclerView.setHasFixedSize(true);
      RecyclerView recycler = this.recyclerView;
      recycler.addItemDecoration(new GridSpacingDecoration(3, 40, true));
      recycler.setAdapter(this.adapter);
      // Loading rows span all 3 columns while images take one cell each, as SpanSizeLookup decides
      // from the view type.
      layoutManager.setSpanSizeLookup(new SpanSizeLookup(this));
      EndlessScrollListener endlessListener = new EndlessScrollListener(layoutManager);
      this.scrollListener = endlessListener;
      // The listener's callback is LoadMoreCallback, which appends the next 20 images after a
      // delay.
      endlessListener.listener = new LoadMoreCallback(this);
      this.recyclerView.addOnScrollListener(endlessListener);
      this.adapter.callback = new ItemSelectionHandler(this);

      return view;
   }
}
