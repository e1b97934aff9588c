/*
 * Shows the children of ThumbnailActivity2.layerContainer as a draggable vertical list and
 * restacks them after a drag. onCreateView inflates the layout and stores the empty-state and hint
 * views in static fields. loadLayers fills itemViews and hands that list to a LockLayerAdapter.
 * When a drag ends at a new position, the listener reapplies the order of itemViews to the
 * container.
 */
package app.greeting.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;
import com.sollaren.tribephotoeditor.test.R;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;

import app.ads2.ApiConfig;
import app.ui.adapter.LockLayerAdapter;

public class DragListFragment extends Fragment {

    public DragListView dragListView;
    /**
     * Static, so these hold the views of the most recently created fragment.
     */
    public static RelativeLayout textLayout;
    public static View hintView;
    /**
     * Passed to the LockLayerAdapter as is; the drag listener reads its order back from here.
     */
    public ArrayList<Pair<Long, View>> itemViews = new ArrayList<>();
    public ArrayList<View> extraViews = new ArrayList<>();

    public DragListFragment() {
    }

    /**
     * Lists the layer container's children, top-most first, each under its index at load time.
     * Runs after onCreateView, which sets textLayout.
     */
    public void loadLayers() {
        // Cleared first so a repeat load doesn't list each layer twice.
        itemViews.clear();
        ViewGroup layers = ThumbnailActivity2.layerContainer;
        textLayout.setVisibility(layers.getChildCount() == 0 ? View.VISIBLE : View.GONE);
        // Walks from the last child, which draws on top, so with children A, B, C the list reads
        // C, B, A.
        for (int i = layers.getChildCount() - 1; i >= 0; i--) {
            itemViews.add(new Pair<>((long) i, layers.getChildAt(i)));
        }
        dragListView.setLayoutManager(new LinearLayoutManager(getContext()));
        dragListView.setAdapter(new LockLayerAdapter(getActivity(), itemViews, R.layout.list_item, R.id.drag_img, false), true);
        // Items move only up and down.
        dragListView.setCanDragHorizontally(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.list_layout, container, false);

        dragListView = root.findViewById(R.id.drag_list_view);
        dragListView.getRecyclerView().setVerticalScrollBarEnabled(true);
        dragListView.setDragListListener(new DragListView.DragListListenerAdapter() {
            @Override
            public void onItemDragStarted(int itemPosition) {
            }

            @Override
            public void onItemDragEnded(int itemPosition, int newItemPosition) {
                // Restack the layer views in the new list order
                if (itemPosition != newItemPosition) {
                    // Bringing each view to the front from the end of the list leaves the first
                    // entry on top: for a list reading B, C, A, A goes up first, then C, then B.
                    for (int i = itemViews.size() - 1; i >= 0; i--) {
                        itemViews.get(i).second.bringToFront();
                    }
                    // bringToFront only changes child order, so the container is laid out and
                    // redrawn to show it.
                    ThumbnailActivity2.layerContainer.requestLayout();
                    ThumbnailActivity2.layerContainer.postInvalidate();
                }
            }


        });

        TextView noLayersText = root.findViewById(R.id.txt_Nolayers);
        noLayersText.setTypeface(ApiConfig.getTypeface(getActivity()));
        textLayout = root.findViewById(R.id.lay_text);
        hintView = root.findViewById(R.id.HintView);


        root.findViewById(R.id.lay_frame).setOnClickListener(SlideOutClickListener.instance);

        return root;
    }



}
