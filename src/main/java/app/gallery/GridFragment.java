/*
 * Shows the BackgroundImage list passed under the "data" argument as a three-column grid. The list
 * becomes allImages of a PagedImageList, the adapter starts from what loadMoreImages returns, and
 * the endless scroll listener calls ReadyCallback when more rows are wanted. GridSpanSizeLookup,
 * ReadyCallback and RequestCodeCallback each get this fragment and work through its public fields.
 */
package app.gallery;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class GridFragment extends Fragment {
    public ImageListAdapter adapter;
    public ArrayList<BackgroundImage> images;
    public SelectionCallback callback;
    public RecyclerView recyclerView;

    public PagedImageList pagedImages;
    public EndlessScrollListener scrollListener;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.main_fragment, viewGroup, false);
        recyclerView = view.findViewById(R.id.overlay_artwork);
        // Throws ClassCastException if the host activity does not implement SelectionCallback.
        callback = (SelectionCallback) getActivity();

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // getArguments is null when the fragment was created without a bundle, and then this line
        // throws.
        images = getArguments().getParcelableArrayList("data");
        pagedImages = new PagedImageList();
        pagedImages.allImages = images;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new GridSpacingDecoration(3, 40, true));

        adapter = new ImageListAdapter(getActivity(), pagedImages.loadMoreImages());
        recyclerView.setAdapter(adapter);
        // The lookup reads this.adapter for each position's view type, so it is installed only
        // after the adapter is created and set.
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this));
        scrollListener = new EndlessScrollListener(gridLayoutManager);
        scrollListener.listener = new ReadyCallback(this);
        recyclerView.addOnScrollListener(scrollListener);
        // Attached last, once the adapter already holds its first batch.
        adapter.callback = new RequestCodeCallback(this);

        return view;
    }

}
