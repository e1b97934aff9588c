/*
 * Shows the favourites stored in the app database in a two-column staggered grid with null slots
 * mixed in, or a no-data view when there are none. onViewCreated binds the views, creates items
 * and gets the database using the activity. It then asks MyApplication to load the ads model with
 * an AdsLoadedHandler, runs loadFavourites, and leaves refreshes to HomeRefreshListener.
 * loadFavourites appends to items and sets a fresh layout manager and FavouriteAdapter on each
 * call.
 */
package app.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads2.AppUtils;
import app.favorites.model.FavoriteItem;
import app.ui.adapter.FavouriteAdapter;

import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.room.AppDatabase;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;
import java.util.List;

public class FavouriteFragment extends Fragment {

    public List<FavoriteItem> items;
    public AppDatabase database;
    public RecyclerView recyclerView;
    public FavouriteAdapter adapter;
    public LinearLayout noDataView;
    public Activity activity;
    public SwipeRefreshLayout refreshLayout;

    public final void loadFavourites() {

        List<FavoriteItem> favorites = this.database.favoriteDao().getAll();
        // a null entry is inserted before every defaultLimit-th item
        for (int i = 0; i < favorites.size(); i++) {
            // With a defaultLimit of 3, favourites f0..f6 give f0 f1 f2 null f3 f4 f5 null f6. The
            // i != 0 check keeps a null off the front. A defaultLimit of zero would throw
            // ArithmeticException.
            if (i % AppUtils.defaultLimit == 0 && i != 0) {
                this.items.add(null);
            }

            this.items.add(favorites.get(i));
        }
        // Null slots only appear between favourites, so an empty result still gives size 0 and the
        // no-data view.
        if (this.items.size() > 0) {
            this.noDataView.setVisibility(View.GONE);
        } else {
            this.noDataView.setVisibility(View.VISIBLE);
        }
        RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives the items list itself, so later changes to items are what it shows.
        FavouriteAdapter favouriteAdapter = new FavouriteAdapter(activity, this.items);
        adapter = favouriteAdapter;
        recyclerView.setAdapter(favouriteAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favourite, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        recyclerView = v.findViewById(R.id.rec);
        noDataView = v.findViewById(R.id.no_data);
        refreshLayout = v.findViewById(R.id.refreshLayout);
        items = new ArrayList<>();
        // activity is assigned inside the call, so it is set before the database, the ads load and
        // loadFavourites use it.
        database = AppDatabase.getInstance(activity = getActivity());

        MyApplication.loadAdsModel(activity, new AdsLoadedHandler(this));

        loadFavourites();
        refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
    }
}
