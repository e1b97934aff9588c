/*
 * RecyclerView adapter that shows one row per Snap2 group of background images, each with a title,
 * an inner list and a more button. The parallel types array gives each position's row type, so it
 * needs at least as many entries as items. Rows of type 3 get the same holder but are left
 * unbound. Binding picks an inner layout manager and snap helper from the group's gravity and
 * fills the inner list with a BackgroundThumbAdapter of up to five images. Taps are wired to the
 * callback field with the group's whole image list.
 */
package app.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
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

public class SnapGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GravitySnapHelper.SnapListener {
    public Activity activity;
    /**
     * Receives a group's full image list, a path and the activity; the first argument is passed as
     * null by both callers here. The lambdas read this field when a tap happens, not at bind time,
     * so it can be set after binding.
     */
    public QuadConsumer<ArrayList<String>, ArrayList<BackgroundImage>, String, Activity> callback;
    public final ArrayList<Object> items;
    /**
     * In mode 1 the thumbnail adapter's own callback is left unset; the mode is also passed on to
     * BackgroundThumbAdapter.
     */
    public int mode;
    public final int[] types;

    public SnapGroupAdapter(Activity activity, ArrayList<Object> items, int[] types, int mode) {
        this.items = items;
        this.activity = activity;
        this.types = types;
        this.mode = mode;
    }

    @Override
    public void onSnap(int position) {
        Log.d("Snapped: ", "" + position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the parallel types array; if it is shorter than items, the extra positions throw
        // ArrayIndexOutOfBoundsException.
        return this.types[position];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same group row layout and holder.
        return new SnapViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story_group, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList<BackgroundImage> images;
        if (this.types[position] != 3) {
            SnapViewHolder snapViewHolder = (SnapViewHolder) holder;
            Snap2 group = (Snap2) this.items.get(position);
            snapViewHolder.titleView.setText(group.getText().toUpperCase());
            // A recycled row may still carry the fling listener of its previous snap helper, and
            // attaching a new helper while one is set throws IllegalStateException.
            snapViewHolder.innerList.setOnFlingListener(null);
            // Gravity.START and Gravity.END give a horizontal list, and this adapter is passed in
            // as the snap listener.
            if (group.getGravity() == Gravity.START || group.getGravity() == Gravity.END) {
                RecyclerView recyclerView = snapViewHolder.innerList;
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                new GravitySnapHelper(group.getGravity(), false, this).attachToRecyclerView(snapViewHolder.innerList);
            } else if (group.getGravity() == Gravity.CENTER_HORIZONTAL || group.getGravity() == Gravity.CENTER_VERTICAL) {
                snapViewHolder.innerList.setLayoutManager(new LinearLayoutManager(snapViewHolder.innerList.getContext(), group.getGravity() == Gravity.CENTER_HORIZONTAL ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));
                new LinearSnapHelper().attachToRecyclerView(snapViewHolder.innerList);
            } else if (group.getGravity() == Gravity.CENTER) {
                RecyclerView recyclerView = snapViewHolder.innerList;
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                new GravityPagerSnapHelper(Gravity.START).attachToRecyclerView(snapViewHolder.innerList);
            } else {
                RecyclerView recyclerView = snapViewHolder.innerList;
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                new GravitySnapHelper(group.getGravity()).attachToRecyclerView(snapViewHolder.innerList);
            }
            // the "more" button is shown only when a group has more than three images
            if (((Snap2) this.items.get(position)).getImages().size() > 3) {
                snapViewHolder.moreButton.setVisibility(View.VISIBLE);
            } else {
                snapViewHolder.moreButton.setVisibility(View.GONE);
            }
            // Mode 1 only shows the images. Other modes also hand a tapped image of this group to
            // the callback.
            if (this.mode == 1) {
                ArrayList<BackgroundImage> firstFive = new ArrayList<>();
                // Five or more images are copied into a new list of exactly five; with fewer, the
                // group's own list is passed, not a copy.
                if (group.getImages().size() >= 5) {
                    for (int i = 0; i < 5; i++) {
                        firstFive.add(group.getImages().get(i));
                    }
                    images = firstFive;
                } else {
                    images = group.getImages();
                }
                // The first flag is true for gravity START, END or CENTER_HORIZONTAL, and the
                // second only for CENTER.
                snapViewHolder.innerList.setAdapter(new BackgroundThumbAdapter(this.activity, group.getGravity() == Gravity.START || group.getGravity() == Gravity.END || group.getGravity() == Gravity.CENTER_HORIZONTAL, group.getGravity() == Gravity.CENTER, images, this.mode));
            } else {
                ArrayList<BackgroundImage> shownImages = new ArrayList<>();
                if (group.getImages().size() >= 5) {
                    for (int i = 0; i < 5; i++) {
                        shownImages.add(group.getImages().get(i));
                    }
                } else {
                    shownImages = group.getImages();
                }
                BackgroundThumbAdapter backgroundThumbAdapter = new BackgroundThumbAdapter(this.activity, group.getGravity() == Gravity.START || group.getGravity() == Gravity.END || group.getGravity() == Gravity.CENTER_HORIZONTAL, group.getGravity() == Gravity.CENTER, shownImages, this.mode);
                snapViewHolder.innerList.setAdapter(backgroundThumbAdapter);
                // The list, index and host arguments are dropped; only the tapped path is
                // forwarded, together with the whole group list rather than the five images shown.
                backgroundThumbAdapter.callback = (list, index, path, host) -> callback.accept(null, group.getImages(), path, activity);
            }
            // In every mode, including mode 1, the more button sends the whole group list with an
            // empty string as the path.
            snapViewHolder.moreButton.setOnClickListener(v -> callback.accept(null, group.getImages(), "", activity));
            return;
        }
        this.items.get(position);
    }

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
