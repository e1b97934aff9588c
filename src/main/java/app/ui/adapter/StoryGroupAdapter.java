/*
 * RecyclerView adapter for a list of Snap1 story groups; each row shows a title, an inner list of
 * up to five template thumbnails and a more button. Creating the adapter makes sure the shared
 * second interstitial in AdAdmob_ads is loading, and SnapAdCallback later clears and reloads that
 * same static slot. Binding picks an inner layout manager and snap helper from each group's
 * gravity. It then fills the inner list with a TemplateAdapter2 and gives the more button a
 * SearchClickListener for the group.
 */
package app.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.github.rubensousa.gravitysnaphelper.GravityPagerSnapHelper;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import com.sollaren.graduationphotoeditor.model.Snap1;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;

public class StoryGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GravitySnapHelper.SnapListener {
    public final ArrayList<Object> items;
    public Activity activity;

    public StoryGroupAdapter(Activity activity, ArrayList<Object> items) {
        this.items = items;
        this.activity = activity;
        // A load starts only when the static slot is empty, so building several adapters does not
        // request another ad while one is held.
        AdAdmob_ads admobAds = new AdAdmob_ads(activity);
        if (AdAdmob_ads.secondInterstitialAd == null) {
            admobAds.loadSecondInterstitialAd(activity);
        }
    }

    @Override
    public void onSnap(int position) {
        Log.d("Snapped: ", "" + position);
    }

    @Override
    public int getItemCount() {
        ArrayList<Object> items = this.items;
        // A null list counts as empty instead of failing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 1, so every row is bound as a group row.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gives a group row, type 2 an ad frame, and any other value the progress
        // placeholder layout.
        if (viewType == 1) {
            return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story_group, parent, false));
        }
        if (viewType != 2) {
            return new PlaceholderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_view, parent, false));
        }
        return new AdFrameViewHolder((RelativeLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ads_frame, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;
            // Items that are not Snap1 are skipped, so such a row keeps whatever its recycled
            // holder last showed.
            if (this.items.get(position) instanceof Snap1) {
                Snap1 group = (Snap1) this.items.get(position);
                // An empty group hides its container, but the title and inner list are still set
                // up.
                if (group.getPosterThumbFulls().size() == 0) {
                    groupViewHolder.itemContainer.setVisibility(View.GONE);
                } else {
                    groupViewHolder.itemContainer.setVisibility(View.VISIBLE);
                }
                groupViewHolder.titleView.setText(group.getText().toUpperCase());
                // A recycled row may still carry the fling listener of its previous snap helper,
                // and attaching a new helper while one is set throws IllegalStateException.
                groupViewHolder.innerList.setOnFlingListener(null);
                // Gravity.START and Gravity.END give a horizontal list. This
                // adapter is passed in, and its onSnap only logs the position.
                if (group.getGravity() == Gravity.START || group.getGravity() == Gravity.END) {
                    RecyclerView recyclerView = groupViewHolder.innerList;
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    new GravitySnapHelper(group.getGravity(), false, this).attachToRecyclerView(groupViewHolder.innerList);
                } else if (group.getGravity() == Gravity.CENTER_HORIZONTAL || group.getGravity() == Gravity.CENTER_VERTICAL) {
                    groupViewHolder.innerList.setLayoutManager(new LinearLayoutManager(groupViewHolder.innerList.getContext(), group.getGravity() == Gravity.CENTER_HORIZONTAL ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));
                    new LinearSnapHelper().attachToRecyclerView(groupViewHolder.innerList);
                } else if (group.getGravity() == Gravity.CENTER) {
                    RecyclerView recyclerView = groupViewHolder.innerList;
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    new GravityPagerSnapHelper(Gravity.START).attachToRecyclerView(groupViewHolder.innerList);
                } else {
                    RecyclerView recyclerView = groupViewHolder.innerList;
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                    new GravitySnapHelper(group.getGravity()).attachToRecyclerView(groupViewHolder.innerList);
                }
                // only the first five thumbnails are previewed in a group
                ArrayList<ThumbnailThumbFull> thumbnails = new ArrayList<>();
                // For example, eight thumbnails give a new list of the first five, three
                // thumbnails pass the group's own list uncopied, and none gives an empty list
                // inside a hidden container.
                if (group.getPosterThumbFulls().size() >= 5) {
                    for (int i = 0; i < 5; i++) {
                        thumbnails.add(group.getPosterThumbFulls().get(i));
                    }
                } else {
                    thumbnails = group.getPosterThumbFulls();
                }
                // The first flag is true only for gravity START, and the second only for CENTER.
                groupViewHolder.innerList.setAdapter(new TemplateAdapter2(this.activity, group.getGravity() == Gravity.START, group.getGravity() == Gravity.CENTER, thumbnails, group.getRatio()));
                // The listener is built from this adapter and the whole group, not from the
                // five-item preview.
                groupViewHolder.moreButton.setOnClickListener(new SearchClickListener(this, group));
            }
        }
    }

    /**
     * Holder for the ad frame layout; its root must be a RelativeLayout for the cast in
     * onCreateViewHolder.
     */
    public static class AdFrameViewHolder extends RecyclerView.ViewHolder {
        public AdFrameViewHolder(RelativeLayout relativeLayout) {
            super(relativeLayout);
        }
    }

    /**
     * Looks up its views once, so binding only sets their content.
     */
    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout itemContainer;
        public RecyclerView innerList;
        public LinearLayout moreButton;
        public TextView titleView;

        public GroupViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.itemTitle);
            this.moreButton = (LinearLayout) view.findViewById(R.id.moreClick);
            this.innerList = (RecyclerView) view.findViewById(R.id.recyclerView);
            this.itemContainer = (ConstraintLayout) view.findViewById(R.id.ll_item);
        }
    }

    /**
     * Holder for the progress_view layout; it binds nothing.
     */
    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(View view) {
            super(view);
        }
    }
}
