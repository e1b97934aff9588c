/*
 * Shows the BackgroundImage list passed under the "data" argument as a three-column grid, paged
 * through a PagedImageList whose first batch from loadMoreImages seeds the ImageListAdapter.
 * GridSpanSizeLookup2 sizes the cells, GalleryReadyCallback is called by the endless scroll
 * listener, and CacheImageLoader handles taps. Each helper gets this fragment and works through
 * its public fields.
 */
package app.gallery;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ImageListAdapter;
import app.callbacks.SelectionCallback;
import app.paging.EndlessScrollListener;
import app.editor.GridSpacingDecoration;
import app.editor.PagedImageList;

import com.sollaren.graduationphotoeditor.model.BackgroundImage;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;

public class GridFragment2 extends Fragment {
    public static final int DEFAULT_FLAG = 0;
    public ImageListAdapter adapter;
    public ArrayList<BackgroundImage> images;
    public SelectionCallback callback;
    public RecyclerView recyclerView;

    public PagedImageList pagedImages;
    public EndlessScrollListener scrollListener;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.main_fragment, container, false);
        this.recyclerView = view.findViewById(R.id.overlay_artwork);
        // The host activity must implement SelectionCallback, or this cast throws
        // ClassCastException.
        this.callback = (SelectionCallback)this.getActivity();
        final RelativeLayout relativeLayout = view.findViewById(R.id.rl_ad);
        final DisplayMetrics metrics = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // A missing bundle makes this call throw, and a missing "data" key leaves images null.
        this.images = this.getArguments().getParcelableArrayList("data");
        this.pagedImages = new PagedImageList();
        this.pagedImages.allImages = this.images;
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getActivity(), 3);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.addItemDecoration(new GridSpacingDecoration(3, 40, true));
        this.adapter = new ImageListAdapter(this.getActivity(), this.pagedImages.loadMoreImages());
        this.recyclerView.setAdapter(this.adapter);
        // Installed after setAdapter because GridSpanSizeLookup2 asks this.adapter for each
        // position's view type.
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup2(this));
        this.scrollListener = new EndlessScrollListener(gridLayoutManager);
        this.scrollListener.listener = new GalleryReadyCallback(this);
        this.recyclerView.addOnScrollListener(this.scrollListener);
        // Set last, after the adapter holds its first batch.
        this.adapter.callback = new CacheImageLoader(this);

        return view;
    }
}
