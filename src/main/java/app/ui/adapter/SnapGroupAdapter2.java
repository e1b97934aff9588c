/*
 * Shows a list of poster groups in which each row holds a titled inner RecyclerView of
 * BackgroundImage posters, and null placeholders appear as progress rows. Each Snap2's gravity
 * picks the inner list's orientation and snapping behaviour. layoutMode decides whether the inner
 * BackgroundImageAdapter gets a PosterCallback for selection. Groups with more than three posters
 * show a more button, which PosterClickListener handles. Rows equal to the string "Ads" get a
 * group-layout holder, but nothing is bound to them.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class SnapGroupAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GravitySnapHelper.SnapListener {

    /**
     * Mixes Snap2 groups, null loading placeholders and "Ads" markers, which getItemViewType tells
     * apart.
     */
    public ArrayList<Object> items;
    public Activity activity;
    public QuadConsumer<ArrayList<String>, ArrayList<BackgroundImage>, String, Activity> callback;
    /**
     * A value of 1 means inner adapters get no selection callback; the value is also passed on to
     * each BackgroundImageAdapter.
     */
    public int layoutMode;

    public SnapGroupAdapter2(Activity activity, ArrayList<Object> items, int layoutMode) {
        this.items = items;
        this.activity = activity;
        this.layoutMode = layoutMode;
    }

    @Override
    public int getItemViewType(int position) {
        // Null is checked first because calling equals on a null item would throw. For example,
        // [group, "Ads", null] gives types 1, 2, 0.
        if (items.get(position) == null) {
            return 0;
        } else {
            if (items.get(position).equals("Ads"))
                return 2;
            else
                return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Types 1 and 2 share the group layout; anything else, which here means 0, gets the
        // progress row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story_group, parent, false);
            return new SnapGroupViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story_group, parent, false);
            return new SnapGroupViewHolder(view);
        } else {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_view, parent, false);
            return new ProgressViewHolder(view);

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Only group rows are bound; progress and "Ads" rows keep their inflated content.
        if (getItemViewType(position) == 1) {

            SnapGroupViewHolder groupHolder = (SnapGroupViewHolder) holder;
            Snap2 snapsModel = (Snap2) items.get(position);
            groupHolder.title.setText(snapsModel.getText().toUpperCase());
            // SnapHelper.attachToRecyclerView throws if a fling listener is already set, and a
            // recycled holder has one from its last bind, so it is cleared first.
            groupHolder.recyclerView.setOnFlingListener(null);
            GravitySnapHelper snapHelper;
            // START and END snap horizontally to that edge and report snaps to onSnap through this
            // adapter.
            if (snapsModel.getGravity() == Gravity.START || snapsModel.getGravity() == Gravity.END) {
                groupHolder.recyclerView.setLayoutManager(new LinearLayoutManager(groupHolder.recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                snapHelper = new GravitySnapHelper(snapsModel.getGravity(), false, this);
                snapHelper.attachToRecyclerView(groupHolder.recyclerView);
            } else if (snapsModel.getGravity() == Gravity.CENTER) {
                groupHolder.recyclerView.setLayoutManager(new LinearLayoutManager(groupHolder.recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                snapHelper = new GravityPagerSnapHelper(Gravity.START);
                snapHelper.attachToRecyclerView(groupHolder.recyclerView);
            } else if (snapsModel.getGravity() == Gravity.CENTER_VERTICAL || snapsModel.getGravity() == Gravity.CENTER_HORIZONTAL) {
                groupHolder.recyclerView.setLayoutManager(new LinearLayoutManager(groupHolder.recyclerView.getContext(), snapsModel.getGravity() == Gravity.CENTER_VERTICAL ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false));
                new LinearSnapHelper().attachToRecyclerView(groupHolder.recyclerView);
            } else {
                // Any other gravity, such as TOP or BOTTOM, gets the default vertical layout with
                // a gravity snap helper for that value.
                groupHolder.recyclerView.setLayoutManager(new LinearLayoutManager(groupHolder.recyclerView.getContext()));
                snapHelper = new GravitySnapHelper(snapsModel.getGravity());
                snapHelper.attachToRecyclerView(groupHolder.recyclerView);
            }

            // For example, 4 posters show the more button and all 4 thumbnails, while 3 posters
            // hide the button.
            if (((Snap2) items.get(position)).getImages().size() > 3) {
                groupHolder.moreButton.setVisibility(View.VISIBLE);
            } else {
                groupHolder.moreButton.setVisibility(View.GONE);
            }

            ArrayList<BackgroundImage> posters;
            // At most the first 5 posters are shown. For example, 12 posters show indices 0–4.
            // Groups with 4 or fewer pass the list from getImages as is.
            if (snapsModel.getImages().size() >= 5) {
                posters = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    posters.add(snapsModel.getImages().get(i));
                }
            } else {
                posters = snapsModel.getImages();
            }
            // In layoutMode 1 the inner adapter gets no selection callback. In any other mode,
            // selection goes through PosterCallback.
            if (layoutMode == 1) {
                // The first flag is true for START, END and CENTER_HORIZONTAL, and the second is
                // true only for CENTER.
                groupHolder.recyclerView.setAdapter(new BackgroundImageAdapter(activity, snapsModel.getGravity() == Gravity.START || snapsModel.getGravity() == Gravity.END || snapsModel.getGravity() == Gravity.CENTER_HORIZONTAL, snapsModel.getGravity() == Gravity.CENTER, posters, layoutMode));
            } else {
                BackgroundImageAdapter backgroundImageAdapter = new BackgroundImageAdapter(activity, snapsModel.getGravity() == Gravity.START || snapsModel.getGravity() == Gravity.END || snapsModel.getGravity() == Gravity.CENTER_HORIZONTAL, snapsModel.getGravity() == Gravity.CENTER, posters, layoutMode);
                groupHolder.recyclerView.setAdapter(backgroundImageAdapter);
                // Set after setAdapter; the callback is built from this adapter and the group.
                backgroundImageAdapter.callback = new PosterCallback(this, snapsModel);

            }

            // Set on every bind so a recycled row's button refers to the group it now shows.
            groupHolder.moreButton.setOnClickListener(new PosterClickListener(this, snapsModel));

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Snap events from the START and END helpers are ignored.
     */
    @Override
    public void onSnap(int position) {

    }

    /**
     * The loading row binds nothing.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressViewHolder(View view) {
            super(view);
        }
    }

    public static class SnapGroupViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;
        public final TextView title;
        public final LinearLayout moreButton;

        public SnapGroupViewHolder(@NonNull View view) {
            super(view);
            this.title = view.findViewById(R.id.itemTitle);
            this.moreButton = view.findViewById(R.id.moreClick);
            this.recyclerView = view.findViewById(R.id.recyclerView);
        }
    }

}
