/*
 * Editor panel that lists the children of ThumbnailActivity.canvasLayout as draggable rows and
 * restacks the canvas to match when a row is dropped in a new place. onCreate records the instance
 * in the static current field. onCreateView builds the DragListView and its drag listener and sets
 * the static textLayout and hintView, which loadLayers needs before it runs. loadLayers rebuilds
 * layerItems top-most first and gives them to a new LockLayerAdapter, showing textLayout instead
 * when the canvas is empty.
 */
package app.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads2.ApiConfig;
import app.ui.adapter.LockLayerAdapter;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;
import com.sollaren.tribephotoeditor.test.R;
import com.woxthebox.draglistview.DragItemAdapter;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

public class LayerListFragment extends Fragment {
    /** The panel the editor lists its layers in. */
    public static LayerListFragment current;
    /**
     * Static, so it points at the view of the most recently inflated panel. loadLayers shows it
     * when the canvas has no children.
     */
    public static RelativeLayout textLayout;
    public static View hintView;
    public ArrayList<View> layerViews = new ArrayList<>();
    /**
     * Each pair holds the child's index at load time as a Long id, plus the child view.
     * onItemDragEnded reads this list as the new layer order.
     */
    public ArrayList<Pair<Long, View>> layerItems = new ArrayList<>();
    public DragListView dragListView;

    public void loadLayers() {
        this.layerViews.clear();
        this.layerItems.clear();
        if (ThumbnailActivity.canvasLayout.getChildCount() != 0) {
            textLayout.setVisibility(View.GONE);
            // list the layers top-most first
            for (int i = ThumbnailActivity.canvasLayout.getChildCount() - 1; i >= 0; i--) {
                // Index i becomes the row id. For three children the rows are (2, top), (1,
                // middle), (0, bottom).
                this.layerItems.add(new Pair(Long.valueOf(i), ThumbnailActivity.canvasLayout.getChildAt(i)));
                this.layerViews.add(ThumbnailActivity.canvasLayout.getChildAt(i));
            }
        } else {
            textLayout.setVisibility(View.VISIBLE);
        }
        this.dragListView.setLayoutManager(new LinearLayoutManager(getContext()));
        DragListView listView = this.dragListView;
        DragItemAdapter lockLayerAdapter = new LockLayerAdapter(getActivity(), this.layerItems, R.layout.list_item, R.id.drag_img, false);
        listView.setAdapter(lockLayerAdapter, true);
        this.dragListView.setCanDragHorizontally(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Each new instance replaces current. Until onCreateView runs, current has no
        // dragListView.
        current = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_layout, container, false);
        this.dragListView = view.findViewById(R.id.drag_list_view);
        this.dragListView.getRecyclerView().setVerticalScrollBarEnabled(true);
        this.dragListView.setDragListListener(new DragListView.DragListListener() {
            @Override
            public void onItemDragStarted(int position) {
            }

            @Override
            public void onItemDragging(int itemPosition, float x, float y) {
            }

            @Override
            public void onItemDragEnded(int fromPosition, int toPosition) {
                // Dropping a row where it started leaves the canvas alone.
                if (fromPosition != toPosition) {
                    // restack the canvas children in list order
                    for (int i = LayerListFragment.this.layerItems.size() - 1; i >= 0; i--) {
                        LayerListFragment.this.layerItems.get(i).second.bringToFront();
                    }
                    // bringToFront only reorders the children; requestLayout and postInvalidate
                    // make the canvas lay out and redraw in the new order.
                    ThumbnailActivity.canvasLayout.requestLayout();
                    ThumbnailActivity.canvasLayout.postInvalidate();
                }
            }
        });
        ((TextView) view.findViewById(R.id.txt_Nolayers)).setTypeface(ApiConfig.getTypeface(getActivity()));
        textLayout = view.findViewById(R.id.lay_text);
        hintView = view.findViewById(R.id.HintView);
        // Clicks on lay_frame go to the shared SlideOutOnClick instance.
        view.findViewById(R.id.lay_frame).setOnClickListener(SlideOutOnClick.INSTANCE);
        return view;
    }
}
