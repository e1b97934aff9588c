/*
 * Shows premium posters from the server in a two-column staggered grid with scroll paging.
 * onCreateView caches the activity. onViewCreated binds the views and starts ad loading. When
 * online it sets the grid layout and calls loadPosters; otherwise it shows a non-cancelable
 * offline dialog. loadPosters posts a Volley request whose response goes to
 * ThumbnailResponseListener. setupAdapter resets the paging fields, attaches a new TemplateAdapter
 * and calls paginate, which either fills the adapter at once or schedules a LoadMoreTask.
 */
package app.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads2.ApiConfig;
import app.ads2.EndlessStaggeredScrollListener;
import app.ui.adapter.TemplateAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.network.APIClient;
import com.sollaren.graduationphotoeditor.network.ConnectivityReceiver;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShufflePosterFragment extends Fragment {
    public LottieAnimationView loadingView;
    public Activity activity;
    public TemplateAdapter adapter;
    public StaggeredGridLayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public int page = 1;
    /**
     * Read by the scroll listener as its last-page flag; setupAdapter resets it to false.
     */
    public boolean isLastPage = false;
    /**
     * Set to true by loadNextPage before paginate runs, and reported back to the scroll listener
     * through isLoading.
     */
    public boolean isLoadingMore = false;
    /**
     * Reset to 0 by setupAdapter.
     */
    public int itemOffset = 0;
    /**
     * Number of 10-item pages, computed by paginate.
     */
    public int pageCount = 0;
    /**
     * All fetched posters. paginate reads its size and, for 10 or fewer, hands the whole list to
     * the adapter.
     */
    public ArrayList<Object> items = new ArrayList<>();

    public void paginate() {
        final ArrayList<Object> results = new ArrayList<>();
        double itemCount = (double) this.items.size();
        // An empty items list does nothing here: the adapter stays empty and the loading view is
        // untouched.
        if (itemCount != 0.0d) {
            // Exactly 10 items takes the short path and adds everything in one call.
            if (itemCount > 10.0d) {
                // pages of 10 items; a remainder counts as an extra page
                double total = itemCount / 10.0d;
                boolean added = false;
                // For 25 items total is 2.5, so pageCount is 3. For 30 items total is 3.0, giving
                // exactly 3.
                if (Math.abs(total - Math.floor(total)) > 0) {
                    added = true;
                }
                int pages = (int) total;
                if (added) {
                    pages++;
                }
                this.pageCount = pages;
                // Only the page count is set now. After 1.5 seconds LoadMoreTask receives this
                // fragment and the still-empty results list, and the loading view is left as it
                // is.
                new Handler().postDelayed(new LoadMoreTask(this, results), 1500L);
                return;
            }
            // Ten items or fewer all go into the adapter in one call, and the loading animation is
            // hidden.
            this.adapter.addItems(this.items);
            this.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = getActivity();
        return inflater.inflate(R.layout.fragment_shuffle, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        this.loadingView = v.findViewById(R.id.loading_view);
        this.recyclerView = v.findViewById(R.id.recycler);
        this.refreshLayout = v.findViewById(R.id.refreshLayout);
        PreferenceManager.getDefaultSharedPreferences(this.activity);
        LinearLayoutManager linearManager = new LinearLayoutManager(this.activity);
        this.linearLayoutManager = linearManager;
        this.recyclerView.setLayoutManager(linearManager);
        this.recyclerView.setHasFixedSize(true);
        if (this.activity.getIntent() != null) {
            this.activity.getIntent().getStringExtra("ratio");
        }
        AdAdmob_ads ads = new AdAdmob_ads(this.activity);
        if (AdAdmob_ads.secondInterstitialAd == null) {
            ads.loadSecondInterstitialAd(this.activity);
        }
        // Offline, no posters are requested. The non-cancelable dialog restarts the screen through
        // RestartActivityListener.
        if (ConnectivityReceiver.isConnected()) {
            // The staggered grid replaces the linear manager set above. gridLayoutManager must be
            // set before setupAdapter builds the scroll listener from it.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            this.gridLayoutManager = staggeredGridLayoutManager;
            this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
            this.recyclerView.setHasFixedSize(true);
            loadPosters();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle(getString(R.string.internet_error_title));
            builder.setMessage(getString(R.string.internet_error_mes));
            builder.setCancelable(false);
            builder.setIcon(R.drawable.logo);
            builder.setPositiveButton("Try Again", new RestartActivityListener(this));
            builder.show();
        }
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshListener2(this));
    }

    public void loadPosters() {
        // As a POST, the getParams map is sent as the form body. Errors only
        // reach PremiumErrorListener.
        MyApplication.getInstance().addToRequestQueue(new StringRequest(Request.Method.POST, ApiConfig.baseUrl + "poster/premiumposter/index.php", new ThumbnailResponseListener(this), PremiumErrorListener.INSTANCE) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("api_key", APIClient.getKey());
                // Unlike the home category request, no cat_id is sent.
                params.put("app", "com.example.photoeditor.test");
                return params;
            }
        });
    }

    public final void setupAdapter() {
        // Does nothing until both items and recyclerView exist.
        if (this.items != null && this.recyclerView != null) {
            // The scroll listener is attached only while adapter is still null, that is on the
            // first setup, so repeated setups do not stack listeners.
            if (this.adapter == null) {
                this.recyclerView.addOnScrollListener(new EndlessStaggeredScrollListener(this.gridLayoutManager) {
                    @Override
                    public void loadNextPage() {
                        ShufflePosterFragment.this.isLoadingMore = true;
                        ShufflePosterFragment.this.page++;
                        ShufflePosterFragment.this.paginate();
                    }

                    @Override
                    public boolean isLoading() {
                        return ShufflePosterFragment.this.isLoadingMore;
                    }

                    @Override
                    public boolean isLastPage() {
                        return ShufflePosterFragment.this.isLastPage;
                    }
                });
            }
            // The adapter starts empty; paginate fills it from the first item.
            this.itemOffset = 0;
            this.page = 1;
            this.isLastPage = false;
            this.refreshLayout.setRefreshing(false);
            this.adapter = new TemplateAdapter(0, new ArrayList<>(), this.activity);
            this.recyclerView.setAdapter(this.adapter);
            paginate();
            // Hidden here even when paginate has posted a LoadMoreTask that has not yet run.
            this.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
