/*
 * Shows trending posters in a two-column staggered grid, loaded 10 at a time. When online,
 * fetchTrending posts a request whose reply fills items and may add ad placeholders, and
 * setupAdapter then installs a fresh adapter and starts loadPage. loadPage works out the page
 * count and schedules AppendPageTask, which moves the next items into the adapter. The scroll
 * listener then asks for each further page until reachedEnd is set. When offline, a dialog that
 * cannot be dismissed offers only a restart.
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

public class TrendingFragment extends Fragment {
   public static final int DEFAULT_PAGE;
   public Activity activity;
   public TemplateAdapter adapter;
   /**
    * The page being shown, counted from 1. AppendPageTask uses it to tell whether a loading row is
    * already present.
    */
   public int currentPage = 1;
   /**
    * True from a scroll-triggered page request until AppendPageTask finishes. The scroll listener
    * reads it through isLoading().
    */
   public boolean isLoading;
   /**
    * Holds posters from the reply plus "Ads" strings, so the entries are of mixed types.
    */
   public ArrayList<Object> items;
   public LinearLayoutManager linearLayoutManager;
   /**
    * Index in items of the next entry to show; AppendPageTask advances it.
    */
   public int loadedCount = 0;
   public LottieAnimationView loadingView;
   public RecyclerView recyclerView;
   /**
    * Set once the last page has been appended. The scroll listener reads it as isLastPage.
    */
   public boolean reachedEnd;
   public SwipeRefreshLayout refreshLayout;
   public StaggeredGridLayoutManager staggeredLayoutManager;
   /**
    * The page count computed by loadPage; it is not updated when there are 10 or fewer items.
    */
   public int totalPages = 0;

   static {
      DEFAULT_PAGE = 0;
   }

   public TrendingFragment() {
      this.items = new ArrayList<>();
      this.reachedEnd = false;
      this.isLoading = false;
   }

   public void loadPage() {
      ArrayList pageItems = new ArrayList<>();
      int size = this.items.size();
      double count = (double)size;
      // With no items nothing is scheduled; setupAdapter still hides the loading view afterwards.
      if (count != 0.0D) {
         if (count > 10.0D) {
            // Pages of 10 items, rounded up when a partial page remains
            double pages = count / 10.0D;
            double fraction = Math.abs(pages - Math.floor(pages));
            int pageCount = (int)pages;
            // With 25 items, pages is 2.5 and the fraction 0.5, so totalPages is 3. With 30 items
            // it is exactly 3.
            if (fraction > 0) {
               pageCount = (int)pages + 1;
            }

            this.totalPages = pageCount;
            (new Handler()).postDelayed(new AppendPageTask(this, pageItems), 1500L);
         } else {
            // Ten or fewer items are added in one go, with no loading row and no page tracking.
            this.adapter.addItems(this.items);
            this.loadingView.setVisibility(View.GONE);
         }

      }
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.activity = this.getActivity();
      return inflater.inflate(R.layout.fragment_shuffle, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.loadingView = view.findViewById(R.id.loading_view);
      this.recyclerView = view.findViewById(R.id.recycler);
      this.refreshLayout = view.findViewById(R.id.refreshLayout);
      PreferenceManager.getDefaultSharedPreferences(this.activity);
      LinearLayoutManager linearManager = new LinearLayoutManager(this.activity);
      this.linearLayoutManager = linearManager;
      this.recyclerView.setLayoutManager(linearManager);
      this.recyclerView.setHasFixedSize(true);
      if (this.activity.getIntent() != null) {
         this.activity.getIntent().getStringExtra("ratio");
      }

      AdAdmob_ads ads = new AdAdmob_ads(this.activity);
      // The second interstitial ad is requested only if the static field does not hold one yet.
      if (AdAdmob_ads.secondInterstitialAd == null) {
         ads.loadSecondInterstitialAd(this.activity);
      }

      if (ConnectivityReceiver.isConnected()) {
         StaggeredGridLayoutManager staggeredManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
         this.staggeredLayoutManager = staggeredManager;
         this.recyclerView.setLayoutManager(staggeredManager);
         this.recyclerView.setHasFixedSize(true);
         this.fetchTrending();
      } else {
         AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
         String title = this.getString(R.string.internet_error_title);
         String message = this.getString(R.string.internet_error_mes);
         // Without a connection nothing is fetched. The dialog cannot be dismissed, and its button
         // restarts the activity.
         builder.setTitle(title).setMessage(message).setCancelable(false).setIcon(R.drawable.logo).setPositiveButton("Try Again", new RetryDialogClick(this)).show();
      }

      this.refreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
   }

   public void fetchTrending() {
      MyApplication application = MyApplication.getInstance();
      String baseUrl = ApiConfig.baseUrl;
      String apiKey = APIClient.getKey();
      String url = baseUrl + "poster/trendingposter/index.php";
      ShuffleResponseListener responseListener = new ShuffleResponseListener(this);
      TrendErrorListener errorListener = TrendErrorListener.INSTANCE;

      // As a POST, the getParams values go into the form body.
      application.addToRequestQueue(new StringRequest(Request.Method.POST, url, responseListener, errorListener) {
         @Override
         public Map<String, String> getParams() {
            HashMap<String, String> params = new HashMap<>();
            params.put("api_key", APIClient.getKey());
            params.put("app", "com.example.posterapp");
            return params;
         }
      });
   }

   public void setupAdapter() {
      if (this.items != null && this.recyclerView != null) {
         // The scroll listener is added only on the first call, when no adapter exists yet. Later
         // refreshes reuse it instead of stacking more listeners.
         if (this.adapter == null) {
            this.recyclerView.addOnScrollListener(new EndlessStaggeredScrollListener(this.staggeredLayoutManager) {
               @Override
               public boolean isLastPage() {
                  return TrendingFragment.this.reachedEnd;
               }

               @Override
               public boolean isLoading() {
                  return TrendingFragment.this.isLoading;
               }

               @Override
               public void loadNextPage() {
                  TrendingFragment fragment = TrendingFragment.this;
                  // isLoading is set before the page is advanced and loaded. AppendPageTask clears
                  // it once the page is in place.
                  fragment.isLoading = true;
                  fragment.currentPage++;
                  fragment.loadPage();
               }
            });
         }

         // Each call starts from a fresh empty adapter that loadPage then fills from the first item.
         this.loadedCount = 0;
         this.currentPage = 1;
         this.reachedEnd = false;
         this.refreshLayout.setRefreshing(false);
         TemplateAdapter templateAdapter = new TemplateAdapter(0, new ArrayList<>(), this.activity);
         this.adapter = templateAdapter;
         this.recyclerView.setAdapter(templateAdapter);
         this.loadPage();
         // Hidden right away; with more than 10 items, AppendPageTask hides it again when the
         // first page lands.
         this.loadingView.setVisibility(View.GONE);
      }

   }
}
