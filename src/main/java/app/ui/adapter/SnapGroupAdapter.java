package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.paging.QuadConsumer;

import com.github.rubensousa.gravitysnaphelper.GravityPagerSnapHelper;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

import com.sollaren.graduationphotoeditor.model.BackgroundImage;
import com.sollaren.graduationphotoeditor.model.Snap2;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;

/**
 * Outer list of background groups. Each Snap2 row shows at most five images, and types holds one
 * view type per position.
 */
public class SnapGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GravitySnapHelper.SnapListener {
    public Activity activity;
    public QuadConsumer<ArrayList<String>, ArrayList<BackgroundImage>, String, Activity> dataLoader;
    public final ArrayList<Object> items;
    public int mode;
    public final int[] types;

    /**
     * types is indexed by position, so it needs an entry for every item in items.
     */
    public SnapGroupAdapter(Activity activity2, ArrayList<Object> arrayList, int[] iArr, int i) {
        this.items = arrayList;
        this.activity = activity2;
        this.types = iArr;
        this.mode = i;
    }

    @Override
    public void onSnap(int i) {
        Log.d("Snapped: ", "" + i);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int i) {
        return this.types[i];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SnapViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_story_group, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder b0Var, int i) {
        ArrayList<BackgroundImage> arrayList;
        // Type 3 rows get no binding. Every other type must hold a Snap2, or the cast throws.
        if (this.types[i] != 3) {
            SnapViewHolder snapViewHolder = (SnapViewHolder) b0Var;
            Snap2 snap2 = (Snap2) this.items.get(i);
            snapViewHolder.titleView.setText(snap2.getText().toUpperCase());
            // Clears the fling listener from a recycled holder before snapping is set up again.
            snapViewHolder.innerList.setOnFlingListener(null);
            // Gravity.START (8388611) and Gravity.END (8388613) give orientation 0, and this
            // adapter is passed in as the c_2 listener.
            if (snap2.getGravity() == 8388611 || snap2.getGravity() == 8388613) {
                RecyclerView recyclerView = snapViewHolder.innerList;
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
                new GravitySnapHelper(snap2.getGravity(), false, this).attachToRecyclerView(snapViewHolder.innerList);
            } else if (snap2.getGravity() == 1 || snap2.getGravity() == 16) {
                snapViewHolder.innerList.setLayoutManager(new LinearLayoutManager(snapViewHolder.innerList.getContext(), snap2.getGravity() == 1 ? 0 : 1, false));
                new LinearSnapHelper().attachToRecyclerView(snapViewHolder.innerList);
            } else if (snap2.getGravity() == 17) {
                RecyclerView recyclerView2 = snapViewHolder.innerList;
                recyclerView2.setLayoutManager(new LinearLayoutManager(recyclerView2.getContext(), 0, false));
                new GravityPagerSnapHelper(8388611).attachToRecyclerView(snapViewHolder.innerList);
            } else {
                RecyclerView recyclerView3 = snapViewHolder.innerList;
                Context context = recyclerView3.getContext();
                recyclerView3.setLayoutManager(new LinearLayoutManager(context));
                new GravitySnapHelper(snap2.getGravity()).attachToRecyclerView(snapViewHolder.innerList);
            }
            // the "more" button is shown only when a group has more than three images
            if (((Snap2) this.items.get(i)).getImages().size() > 3) {
                snapViewHolder.moreButton.setVisibility(0);
            } else {
                snapViewHolder.moreButton.setVisibility(8);
            }
            // Mode 1 only shows the images. Other modes also attach BackgroundItemClickListener
            // for this group.
            if (this.mode == 1) {
                ArrayList<BackgroundImage> arrayList2 = new ArrayList<>();
                // With 7 images, a new list of the first 5 is built. With 4, the group's own list
                // is reused.
                if (snap2.getImages().size() >= 5) {
                    for (int i2 = 0; i2 < 5; i2++) {
                        arrayList2.add(snap2.getImages().get(i2));
                    }
                    arrayList = arrayList2;
                } else {
                    arrayList = snap2.getImages();
                }
                // The first flag is true for gravity 8388611, 8388613 or 1, and the second only
                // for 17.
                snapViewHolder.innerList.setAdapter(new BackgroundThumbAdapter(this.activity, snap2.getGravity() == 8388611 || snap2.getGravity() == 8388613 || snap2.getGravity() == 1, snap2.getGravity() == 17, arrayList, this.mode));
            } else {
                ArrayList<BackgroundImage> arrayList3 = new ArrayList<>();
                if (snap2.getImages().size() >= 5) {
                    for (int i3 = 0; i3 < 5; i3++) {
                        arrayList3.add(snap2.getImages().get(i3));
                    }
                } else {
                    arrayList3 = snap2.getImages();
                }
                BackgroundThumbAdapter backgroundThumbAdapter = new BackgroundThumbAdapter(this.activity, snap2.getGravity() == 8388611 || snap2.getGravity() == 8388613 || snap2.getGravity() == 1, snap2.getGravity() == 17, arrayList3, this.mode);
                snapViewHolder.innerList.setAdapter(backgroundThumbAdapter);
                // Set after setAdapter. The listener holds this adapter and the bound group.
                backgroundThumbAdapter.callback = (list, position, path, host) -> dataLoader.accept(null, snap2.getImages(), path, activity);
            }
            // The listener is set even when the size check above has hidden the button.
            snapViewHolder.moreButton.setOnClickListener(v -> dataLoader.accept(null, snap2.getImages(), "", activity));
            return;
        }
        this.items.get(i);
    }

    /**
     * Caches the title, more button and inner list views once per holder.
     */
    public static class SnapViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout moreButton;
        public RecyclerView innerList;
        public TextView titleView;

        public SnapViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.itemTitle);
            this.moreButton = (LinearLayout) view.findViewById(R.id.moreClick);
            this.innerList = (RecyclerView) view.findViewById(R.id.recyclerView);
        }
    }
}
