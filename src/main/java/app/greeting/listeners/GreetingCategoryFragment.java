/*
 * Shows greeting posters in a fragment. Once the view exists, it makes sure the second
 * interstitial ad is loading. When online, it posts requests for the category list and the poster
 * list to the app's Volley queue; when offline, it shows a retry dialog that cannot be cancelled.
 * setupRecycler resets paging, installs a new ThumbnailAdapter and calls loadItems, which either
 * hands the whole items list to the adapter or splits it into ten-item pages for PageLoadTask. The
 * endless-scroll listener and PageLoadTask share page, isLastPage and isLoadingMore with this
 * fragment.
 */
package app.greeting.listeners;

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

public class GreetingCategoryFragment extends Fragment {

    /**
     * page starts at 1 and rises by one each time the scroll listener asks for the next page.
     * loadItems works out totalPages.
     */
    public int totalPages = 0, page = 1;
    public boolean isLastPage = false;
    public boolean isLoadingMore = false;
    public int itemCount = 0;

    public RecyclerView recyclerView ,categoryRecyclerView;
    public StaggeredGridLayoutManager staggeredLayoutManager;
    public SwipeRefreshLayout refreshLayout;


    public ThumbnailAdapter posterAdapter ;
    /**
     * The source list for the adapter. loadItems reads its size on each call, and an empty list
     * loads nothing.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public LottieAnimationView loadingView;
    public static final int START_PAGE = 0;
    public LinearLayoutManager linearLayoutManager;

    public Activity activity;
    public GreetingCategoryFragment() {
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView = view.findViewById(R.id.loading_view);
        recyclerView = view.findViewById(R.id.recycler);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        categoryRecyclerView = view.findViewById(R.id.all_category);
        PreferenceManager.getDefaultSharedPreferences(activity);

        linearLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        if (this.activity.getIntent() != null){
            this.activity.getIntent().getStringExtra("ratio");
        }

        AdAdmob_ads ads = new AdAdmob_ads(this.activity);
        // secondInterstitialAd is static, and AdDismissCallback clears it after a show or a
        // failure. A new load therefore starts only when no ad is held.
        if (AdAdmob_ads.secondInterstitialAd == null) {
            ads.loadSecondInterstitialAd(this.activity);
        }

        if (ConnectivityReceiver.isConnected()) {
            MyApplication.getInstance().addToRequestQueue(
                new ApiKeyRequest(this, Request.Method.POST, ApiConfig.baseUrl + "poster/greetinggetallcat/index.php", new CategoryResponseListener(this), GreetingErrorListener.INSTANCE)
            );
            // The two-column staggered grid replaces the linear manager set above. This is the
            // only place where staggeredLayoutManager is assigned, and setupRecycler hands it to
            // the scroll listener.
            staggeredLayoutManager = new StaggeredGridLayoutManager(2, LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredLayoutManager);
            recyclerView.setHasFixedSize(true);

            loadPosters();
        } else {
            // setCancelable(false) leaves "Try Again" as the only way out of the dialog, and
            // RestartDialogListener handles that press.
            new AlertDialog.Builder(this.activity).setTitle(getString(R.string.internet_error_title)).setMessage(getString(R.string.internet_error_mes)).setCancelable(false).setIcon(R.drawable.logo).setPositiveButton("Try Again", new RestartDialogListener(this)).show();
        }
        refreshLayout.setOnRefreshListener(new RefreshListener2(this));
    }

    public void loadPosters() {
        // Sends the same form parameters as ApiKeyRequest, from an anonymous subclass.
        // ThumbnailListListener receives the JSON reply.
        MyApplication.getInstance().addToRequestQueue(
            new StringRequest(Request.Method.POST, ApiConfig.baseUrl + "poster/greetingallposter/index.php", new ThumbnailListListener(this), FallbackErrorListener.INSTANCE) {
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
        if (items != null && recyclerView != null) {
            // The scroll listener is added only while posterAdapter is still null. Each call
            // leaves a new adapter behind, so later calls do not stack more listeners.
            if (posterAdapter == null) {
                recyclerView.addOnScrollListener(
                    new EndlessStaggeredScrollListener(staggeredLayoutManager) {
                        @Override
                        public boolean isLastPage() {
                            return GreetingCategoryFragment.this.isLastPage;
                        }

                        @Override
                        public boolean isLoading() {
                            return GreetingCategoryFragment.this.isLoadingMore;
                        }

                        @Override
                        public void loadNextPage() {
                            // isLoadingMore is set before the page moves on, so isLoading()
                            // reports a load in progress while loadItems runs.
                            GreetingCategoryFragment.this.isLoadingMore = true;
                            GreetingCategoryFragment.this.page++;
                            GreetingCategoryFragment.this.loadItems();
                        }
                    });
            }
            // A fresh empty adapter replaces any previous one on every call, and loadItems then
            // fills it from the first item.
            itemCount = 0;
            page = 1;
            isLastPage = false;
            // Stops the swipe-refresh spinner before the list is rebuilt.
            refreshLayout.setRefreshing(false);
            posterAdapter = new ThumbnailAdapter(0, new ArrayList<>(), activity);
            recyclerView.setAdapter(posterAdapter);
            loadItems();
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing for an empty list. Up to 10 items go to the adapter at once, as the last page.
     * Larger lists are split into pages and handed to PageLoadTask after 1.5 seconds.
     */
    public void loadItems() {
        double listSize = items.size();
        if (listSize != 0.0) {
            ArrayList<Object> tempList = new ArrayList<>();
            if (listSize > 10.0) {
                // pages of ten items, rounding up for a partial page
                double pages = listSize / 10.0;
                // Any fractional part adds one page. For example, 25 items give 2.5 and totalPages
                // 3, while 30 items give exactly 3.0 and totalPages 3.
                if (Math.abs(pages - Math.floor(pages)) > 0) {
                    totalPages = (int) pages + 1;
                } else {
                    totalPages = (int) pages;
                }
                // new Handler() uses the calling thread's Looper, so loadItems must run on a
                // thread that has one, normally the main thread.
                new Handler().postDelayed(new PageLoadTask(this, tempList), 1500L);
            } else {
                posterAdapter.addItems(items);
                // With ten or fewer items, everything is shown at once. isLastPage tells the
                // scroll listener that no further page exists.
                isLastPage = true;
                loadingView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onViewCreated runs after this method and uses activity throughout, so activity must be
        // assigned here first.
        activity = getActivity();
        return inflater.inflate(R.layout.fragment_greeting, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
