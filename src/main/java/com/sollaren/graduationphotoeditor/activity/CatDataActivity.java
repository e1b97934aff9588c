/*
 * Shows poster search results for the term passed as tag_search in a two-column staggered grid.
 * onCreate queues a POST SearchRequest for that term. setupRecyclerView installs a fresh
 * TemplateAdapter and calls populateItems. populateItems either adds every item at once or, above
 * ten items, computes pageCount and defers the work to a CatLoadRunnable. The scroll listener's
 * loadNextPage raises page, sets isLoadingMore and calls populateItems again. Pull-to-refresh is
 * handled by CatRefreshListener and the back arrow by BackPressClickListener2.
 */
package com.sollaren.graduationphotoeditor.activity;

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

import app.ui.listeners.SearchRequest;
import app.ui.listeners.CatLoadRunnable;
import app.ui.listeners.CatRefreshListener;
import app.ui.listeners.NativeAdConfigListener;
import app.ui.listeners.CatDataResponseListener;
import app.ui.listeners.BackPressClickListener2;
import app.ui.listeners.ErrorLogListener;
import app.ui.adapter.TemplateAdapter;
import app.ads2.ApiConfig;
import app.ads2.EndlessStaggeredScrollListener;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;

public class CatDataActivity extends AppCompatActivity {

    public Activity activity;
    public ArrayList<Object> items;
    public LottieAnimationView loadingView;
    /**
     * Page number, starting at 1 and raised by one each time the scroll listener asks for the next
     * page.
     */
    public int page = 1;
    public boolean lastPageReached = false;
    public boolean isLoadingMore = false;
    public int itemOffset = 0;
    /**
     * Count of ten-item pages in items, set by populateItems only when items holds more than ten
     * entries.
     */
    public int pageCount = 0;
    /**
     * Shown and searched term; stays Latest unless the starting intent carries extras.
     */
    public String searchTerm;
    public StaggeredGridLayoutManager layoutManager;
    public static final int DEFAULT_FLAG = 0;
    public static int selectedPosition = 0;
    public RecyclerView recyclerView;
    public TemplateAdapter adapter;
    public SwipeRefreshLayout refreshLayout;
    public TextView searchedTermView;
    public ArrayList<ThumbnailThumbFull> thumbnails;
    public ImageView backButton;
    public CatDataActivity() {
        thumbnails = new ArrayList<>();
        this.items = new ArrayList<>();
        this.searchTerm = "Latest";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The display stays awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_search);
        this.backButton = findViewById(R.id.back);
        this.searchedTermView = findViewById(R.id.searched_term);
        this.refreshLayout = findViewById(R.id.refreshLayout);
        this.loadingView = findViewById(R.id.loading_view);
        this.recyclerView = findViewById(R.id.rv_list);
        this.activity = this;
        MyApplication.loadAdsModel(this, NativeAdConfigListener.instance);
        PreferenceManager.getDefaultSharedPreferences(this);
        Intent intent = getIntent();
        // Without extras, no layout manager is set and no request is queued.
        if (intent.getExtras() != null) {
            // With any extras present, tag_search is read and trimmed, so it has to be among them.
            this.searchTerm = intent.getStringExtra("tag_search").trim();
            this.searchedTermView.setText("" + this.searchTerm);
            // Two vertical spans, so items flow down in two columns.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            this.layoutManager = staggeredGridLayoutManager;
            this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
            this.recyclerView.setHasFixedSize(true);
            MyApplication instance = MyApplication.getInstance();
            String url = ApiConfig.baseUrl + "poster/getSearchPoster/index.php";
            CatDataResponseListener responseListener = new CatDataResponseListener(this);
            ErrorLogListener errorLogListener = ErrorLogListener.INSTANCE;
            // The trimmed term goes into the POST request; the reply is handled by
            // CatDataResponseListener and failures by ErrorLogListener.
            instance.addToRequestQueue(new SearchRequest(this, Request.Method.POST, url, responseListener, errorLogListener, this.searchTerm));
        }
        this.refreshLayout.setOnRefreshListener(new CatRefreshListener(this));
        this.backButton.setOnClickListener(new BackPressClickListener2(this));
    }

    /**
     * Splits items into pages of ten. An empty list does nothing and leaves the loader showing. Up
     * to ten items are added to the adapter in one go. More than ten sets pageCount and, instead
     * of adding anything here, posts a CatLoadRunnable with the still-empty batch list after 1500
     * ms on this thread's Handler.
     */
    public void populateItems() {
        ArrayList batch = new ArrayList();
        double size = (double) this.items.size();
        if (size != 0.0d) {
            if (size > 10.0d) {
                // Number of pages of ten items, one more for a partial page
                double pages = size / 10.0d;
                // For 25 items, pages is 2.5, fraction 0.5 and wholePages 2, giving pageCount 3;
                // for 20 items, fraction is 0 and pageCount is 2.
                double fraction = Math.abs(pages - Math.floor(pages));
                double wholePages = (double) ((int) pages);
                this.pageCount = (int) (fraction > 0 ? wholePages + 1.0d : wholePages);
                new Handler().postDelayed(new CatLoadRunnable(this, batch), 1500);
                return;
            }
            this.adapter.addItems(this.items);
            // GONE frees the loader's space in the layout.
            this.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // When opened with a pop extra, back starts MainActivity and closes this screen instead of
        // the normal back behaviour.
        if (getIntent().hasExtra("pop")) {
            startActivity(new Intent(this.activity, MainActivity.class));
            finish();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Does nothing until both items and recyclerView exist. The scroll listener is added only
     * while adapter is still null, so repeat calls don't stack listeners. Each call still builds a
     * new empty TemplateAdapter and reruns populateItems.
     */
    public final void setupRecyclerView() {
        if (this.items != null && this.recyclerView != null) {
            if (this.adapter == null) {
                // The listener reads lastPageReached and isLoadingMore directly, so those two
                // fields decide whether further pages are requested.
                this.recyclerView.addOnScrollListener(new EndlessStaggeredScrollListener(this.layoutManager) {
                    @Override
                    public void loadNextPage() {
                        CatDataActivity catDataActivity = CatDataActivity.this;
                        catDataActivity.isLoadingMore = true;
                        catDataActivity.page++;
                        catDataActivity.populateItems();
                    }

                    @Override
                    public boolean isLoading() {
                        return CatDataActivity.this.lastPageReached;
                    }

                    @Override
                    public boolean isLastPage() {
                        return CatDataActivity.this.isLoadingMore;
                    }
                });
            }
            this.adapter = new TemplateAdapter(0, new ArrayList(), this.activity);
            this.recyclerView.setAdapter(this.adapter);
            populateItems();
        }
    }
}
