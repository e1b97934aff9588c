/*
 * Shows poster templates in a paged two-column staggered grid under a horizontal category row.
 * onCreateView captures the activity. If the device is online, onViewCreated queues the category
 * request and the poster request from fetchPosters; offline, it shows a retry dialog.
 * setupRecycler, which AdsConfigHandler calls once the ads model is known, resets paging, installs
 * a fresh TemplateAdapter and calls loadPages. Paging runs through shared fields: items,
 * itemOffset, page, pageCount, loading and lastPageReached. These are read by the scroll listener
 * and AppendItemsRunnable.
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

import app.ui.adapter.TemplateAdapter;
import app.ads2.ApiConfig;
import app.ads2.EndlessStaggeredScrollListener;

public class ShuffleFragment extends Fragment {
    public LottieAnimationView loadingView;
    public RecyclerView recyclerView;
    public StaggeredGridLayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    public TemplateAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    /**
     * 1-based. setupRecycler resets it, and the scroll listener increments it before each
     * loadPages.
     */
    public int page = 1;
    public boolean lastPageReached = false;
    public boolean loading = false;
    /**
     * Index in items of the next entry AppendItemsRunnable will copy into the adapter.
     */
    public int itemOffset = 0;
    /**
     * Number of 10-item pages, set by loadPages only when items has more than 10 entries.
     */
    public int pageCount = 0;
    public Activity activity;
    /**
     * The full list, including any "Ads" markers AdsConfigHandler inserted; the adapter receives
     * it in slices.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public RecyclerView categoryRecycler;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.loadingView = view.findViewById(R.id.loading_view);
        this.recyclerView = view.findViewById(R.id.recycler);
        this.refreshLayout = view.findViewById(R.id.refreshLayout);
        this.categoryRecycler = view.findViewById(R.id.all_category);

        PreferenceManager.getDefaultSharedPreferences(this.activity);
        this.linearLayoutManager = new LinearLayoutManager(this.activity);
        this.recyclerView.setLayoutManager(this.linearLayoutManager);
        this.recyclerView.setHasFixedSize(true);

        if (this.activity.getIntent() != null) {
            this.activity.getIntent().getStringExtra("ratio");
        }

        AdAdmob_ads ads = new AdAdmob_ads(this.activity);
        // The interstitial is held in a static field shared across instances, so a new load starts
        // only when none is held.
        if (AdAdmob_ads.secondInterstitialAd == null) {
            ads.loadSecondInterstitialAd(this.activity);
        }

        // The staggered grid replaces the linear layout manager only on this online path. The
        // scroll listener in setupRecycler is built on gridLayoutManager.
        if (ConnectivityReceiver.isConnected()) {
            MyApplication.getInstance().addToRequestQueue(new ParamStringRequest(this, Request.Method.POST,
                    ApiConfig.baseUrl + "poster/getallcat/index.php",
                    new CategoryResponseListener(this),
                    HomeErrorListener.instance));

            this.gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            this.recyclerView.setLayoutManager(this.gridLayoutManager);
            this.recyclerView.setHasFixedSize(true);
            fetchPosters();
        } else {
            // Cannot be cancelled, so the dialog closes only through its Try Again button.
            new AlertDialog.Builder(this.activity)
                    .setTitle(getString(R.string.internet_error_title))
                    .setMessage(getString(R.string.internet_error_mes))
                    .setCancelable(false)
                    .setIcon(R.drawable.logo)
                    .setPositiveButton("Try Again", new RestartActivityListener(this))
                    .show();
        }

        // Set on both paths, so a pull-to-refresh re-requests posters even after the offline
        // dialog.
        this.refreshLayout.setOnRefreshListener(new ShuffleRefreshListener(this));
    }

    /**
     * An empty list does nothing. Up to 10 entries go to the adapter at once, and pageCount is
     * left as it was. More than 10 set pageCount and post one AppendItemsRunnable with a fresh
     * batch list.
     */
    public void loadPages() {
        ArrayList<Object> items = this.items;
        ArrayList<Object> batch = new ArrayList<>();

        double itemCount = items.size();
        if (itemCount == 0) {
            return;
        }

        int limit = 10;
        // Exactly 10 items take the direct path below, because only counts above the limit are
        // paged.
        if (itemCount > limit) {
            // round the page count up for a partial page
            double pages = itemCount / limit;
            double fraction = Math.abs(pages - Math.floor(pages));

            if (fraction > 0) {
                this.pageCount = (int) pages + 1;
            } else {
                this.pageCount = (int) pages;
            }

            // The Handler is bound to the calling thread's looper, and the 1.5 s delay applies to
            // every page, the first included.
            new Handler().postDelayed(new AppendItemsRunnable(this, batch), 1500);
            return;
        }

        this.adapter.addItems(items);
        this.loadingView.setVisibility(View.GONE);
    }

    /**
     * The POST body carries api_key and app through getParams. The response goes to
     * ThumbnailResponseListener2 and errors go to ShuffleErrorListener.
     */
    public void fetchPosters() {
        MyApplication.getInstance().addToRequestQueue(new StringRequest(Request.Method.POST,
                ApiConfig.baseUrl + "poster/allposter/index.php",
                new ThumbnailResponseListener2(this),
                ShuffleErrorListener.instance) {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("api_key", APIClient.getKey());
                params.put("app", "YOUR_APP_ID");
                return params;
            }
        });
    }

    public final void setupRecycler() {
        if (this.items != null && this.recyclerView != null) {
            // Only the first setup adds the scroll listener, so later calls to setupRecycler do
            // not stack listeners.
            if (adapter == null) {
                recyclerView.addOnScrollListener(new EndlessStaggeredScrollListener(gridLayoutManager) {
                    @Override
                    public void loadNextPage() {
                        ShuffleFragment fragment = ShuffleFragment.this;
                        // loading is raised before loadPages, so isLoading reports true until
                        // AppendItemsRunnable clears it, which blocks repeat triggers.
                        fragment.loading = true;
                        fragment.page++;
                        fragment.loadPages();
                    }

                    @Override
                    public boolean isLoading() {
                        return ShuffleFragment.this.loading;
                    }

                    @Override
                    public boolean isLastPage() {
                        return ShuffleFragment.this.lastPageReached;
                    }
                });
            }
            // loadPages fills the new empty adapter from the first item.
            itemOffset = 0;
            page = 1;
            lastPageReached = false;
            // The spinner of a refresh started by ShuffleRefreshListener is turned off here.
            refreshLayout.setRefreshing(false);
            adapter = new TemplateAdapter(0, new ArrayList<>(), activity);
            recyclerView.setAdapter(adapter);
            loadPages();
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Captured here because onViewCreated runs afterwards and uses activity throughout.
        this.activity = getActivity();
        return layoutInflater.inflate(R.layout.fragment_shuffle, viewGroup, false);
    }
}
