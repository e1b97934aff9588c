/*
 * Shows search results for one tag as a two-column staggered grid. onCreate reads the "tag_search"
 * extra, shows it and queues a POST search request whose response goes to a listener that holds
 * the activity. With no extras, no request is sent and the tag stays "Latest". setupList installs
 * a new adapter, adds the endless-scroll listener only the first time, and calls loadMore, which
 * either hands every item to the adapter or schedules the next batch. items is the list loadMore
 * reads, and loadingMore and isLastPage are the flags the scroll listener checks through its
 * overrides.
 */
package com.sollaren.graduationphotoeditor.greeting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads2.ApiConfig;
import app.ads2.EndlessStaggeredScrollListener;
import app.greeting.listeners.AdsConfigListener;
import app.greeting.listeners.BackClickListener;
import app.greeting.listeners.CatDataResponseListener;
import app.greeting.listeners.ErrorLogListener;
import app.greeting.listeners.LoadNextBatchRunnable;
import app.greeting.listeners.RefreshListener;
import app.greeting.listeners.SearchRequest;
import app.greeting.listeners.ThumbnailAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.activity.MainActivity;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull2;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;

public class GreetingCatDataActivity extends AppCompatActivity {
    public static final int defaultPage;
    public Activity activity;
    /**
     * Starts at 1 and goes up by one each time the scroll listener asks for another page.
     */
    public int page = 1;
    public boolean hasMore = false;
    public boolean loadingMore = false;
    public boolean isLastPage = false;
    public int pageCount;
    public LottieAnimationView loadingView;
    public ImageView backButton;
    public int scrollOffset;
    public RecyclerView recyclerView;
    public ArrayList<ThumbnailThumbFull2> thumbnails;
    public ArrayList<Object> items;
    public SwipeRefreshLayout refreshLayout;
    public String searchTag;
    public ThumbnailAdapter adapter;
    public StaggeredGridLayoutManager layoutManager;
    public TextView searchedTermView;

    static {
        defaultPage = 0;
    }

    {
        // Instance initializers run before the constructor body, so these defaults are set before
        // onCreate.
        this.scrollOffset = 0;
        this.pageCount = 0;
        this.thumbnails = new ArrayList<>();
        this.items = new ArrayList<>();
        this.searchTag = "Latest";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The screen stays on while this activity is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_search);

        this.backButton = findViewById(R.id.back);
        this.searchedTermView = findViewById(R.id.searched_term);
        this.refreshLayout = findViewById(R.id.refreshLayout);
        this.loadingView = findViewById(R.id.loading_view);
        this.recyclerView = findViewById(R.id.rv_list);

        this.activity = this;
        MyApplication.loadAdsModel(this, AdsConfigListener.instance);
        PreferenceManager.getDefaultSharedPreferences(this);
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            // Any intent that carries extras must include tag_search, because getStringExtra
            // returns null for a missing key and trim is called on the result.
            String tag = intent.getStringExtra("tag_search").trim();
            this.searchTag = tag;
            this.searchedTermView.setText("" + this.searchTag);
            // This must be set before setupList runs, because the scroll listener is built from
            // this.layoutManager. With no extras it stays null.
            this.layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            this.recyclerView.setLayoutManager(this.layoutManager);
            this.recyclerView.setHasFixedSize(true);
            // The URL is ApiConfig.baseUrl plus a fixed path. The request carries searchTag, and
            // failures go to a shared error listener instance.
            MyApplication.getInstance().addToRequestQueue(new SearchRequest(this, Request.Method.POST, ApiConfig.baseUrl + "poster/getGreetingSearchPoster/index.php", new CatDataResponseListener(this), ErrorLogListener.INSTANCE, this.searchTag));
        }
        this.refreshLayout.setOnRefreshListener(new RefreshListener(this));

        this.backButton.setOnClickListener(new BackClickListener(this));
    }

    /**
     * With no items, nothing happens and the loading view stays visible. With up to 10 items, all
     * of them go to the adapter at once as the last page. With more, pageCount is set and the next
     * batch runs after 1.5 seconds.
     */
    public void loadMore() {
        // Starts empty and is handed to the delayed runnable. Nothing is added to it in this
        // method.
        ArrayList<Object> batch = new ArrayList<>();
        double size = this.items.size();

        // The number of pages of 10. For example, 25 items give 2.5, which becomes 3 below, and
        // 30 items give exactly 3.
        double pages = size / 10.0d;
        if (size != 0.0d) {
            if (size > 10.0d) {
                // Number of pages of 10 items, rounded up
                this.pageCount = Math.abs(pages - Math.floor(pages)) > 0 ? ((int) pages) + 1 : (int) pages;
                // A Handler built without a Looper uses the calling thread's Looper, so loadMore
                // must run on a thread that has one, such as the main thread.
                new Handler().postDelayed(new LoadNextBatchRunnable(this, batch), 1500L);
            } else {
                // Setting isLastPage makes the scroll listener's isLastPage override return true.
                this.adapter.addItems(this.items);
                this.isLastPage = true;
                this.loadingView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Opened with a "pop" extra, back starts MainActivity and closes this screen instead of
        // doing the default back action.
        if (getIntent().hasExtra("pop")) {
            startActivity(new Intent(this.activity, MainActivity.class));
            finish();
            return;
        }
        super.onBackPressed();
    }

    public final void setupList() {
        // Does nothing if either items or recyclerView is null.
        if (this.items != null && this.recyclerView != null) {

            // The scroll listener is added only when no adapter exists yet, so calling setupList
            // again does not stack listeners on the same RecyclerView.
            if (this.adapter == null) {
                this.recyclerView.addOnScrollListener(new EndlessStaggeredScrollListener(this.layoutManager) {
                    @Override
                    public void loadNextPage() {
                        GreetingCatDataActivity greetingCatDataActivity = GreetingCatDataActivity.this;
                        // loadingMore is set before loadMore runs, so isLoading reports true while
                        // the page is being fetched.
                        greetingCatDataActivity.loadingMore = true;
                        greetingCatDataActivity.page++;
                        greetingCatDataActivity.loadMore();
                    }

                    @Override
                    public boolean isLoading() {
                        return GreetingCatDataActivity.this.loadingMore;
                    }

                    @Override
                    public boolean isLastPage() {
                        return GreetingCatDataActivity.this.isLastPage;
                    }
                });

            }

            // Every call installs a new empty adapter in place of the old one, and loadMore then
            // fills it from items.
            this.adapter = new ThumbnailAdapter(0, new ArrayList<>(), this.activity);
            this.recyclerView.setAdapter(this.adapter);
            loadMore();
        }
    }

}
