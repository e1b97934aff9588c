/*
 * Home screen that fetches poster categories from the server and lists each non-empty one as a row
 * in a vertical list. onCreateView caches the activity. onViewCreated binds the views, starts ad
 * loading and sets a LinearLayoutManager, then either calls loadCategories or shows an offline
 * dialog. loadCategories posts a Volley request whose response goes to ThumbnailResponseListener3.
 * populateAdapter turns the contents of categories into Snap1 rows and puts them into a new
 * StoryGroupAdapter. Swipe-to-refresh goes to RefreshListener2.
 */
package app.gallery;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads2.ApiConfig;
import app.ads2.AppUtils;
import app.ui.adapter.StoryGroupAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.Snap1;
import com.sollaren.graduationphotoeditor.model.ThumbnailDataList;
import com.sollaren.graduationphotoeditor.network.APIClient;
import com.sollaren.graduationphotoeditor.network.ConnectivityReceiver;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HomeFragment extends Fragment {
    public LottieAnimationView loadingView;
    public Activity activity;
    public StoryGroupAdapter adapter;
    public ArrayList<Object> items = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Page 1 skips the trailing-entry removal in populateAdapter; any other value triggers it.
     */
    public int page = 1;
    public ArrayList<ThumbnailDataList> categories = new ArrayList<>();

    public void populateAdapter() {
        for (int i = 0; i < this.categories.size(); i++) {
            // Categories with an empty poster list get no row. Each row is a Snap1 built from
            // START gravity, the category name, its posters and its template width/height ratio.
            if (this.categories.get(i).getPoster_list().size() != 0) {
                this.items.add(new Snap1(GravityCompat.START, this.categories.get(i).getCat_name(), this.categories.get(i).getPoster_list(), this.categories.get(i).getTemplate_w_h_ratio()));
            }
        }
        if (this.items != null) {
            // Each call makes a fresh, empty adapter and attaches it. Rows reach it only through
            // the addAll of items below.
            StoryGroupAdapter storyGroupAdapter = new StoryGroupAdapter(this.activity, new ArrayList<>());
            this.adapter = storyGroupAdapter;
            this.recyclerView.setAdapter(storyGroupAdapter);
            if (this.page != 1) {
                // drop the last entry unless it is a null placeholder
                int last = this.adapter.items.size() - 1;
                if (this.adapter.items.get(last) != null) {
                    this.adapter.items.remove(last);
                    this.adapter.notifyItemRemoved(last);
                }
            }
            this.adapter.items.addAll(this.items);
            this.adapter.notifyItemChanged(this.items.size(), Boolean.FALSE);
            // The loading animation is hidden once the rows are in the adapter.
            this.loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = getActivity();
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        this.loadingView = v.findViewById(R.id.loading_view);
        this.recyclerView = v.findViewById(R.id.recycler);
        this.refreshLayout = v.findViewById(R.id.refreshLayout);
        // The second interstitial ad is loaded only while the static field is still null, so later
        // views reuse an ad already loaded.
        AdAdmob_ads ads = new AdAdmob_ads(this.activity);
        if (AdAdmob_ads.secondInterstitialAd == null) {
            ads.loadSecondInterstitialAd(this.activity);
        }
        FrameLayout adContainer = v.findViewById(R.id.frame_ad_container);
        AppUtils.loadNativeAdInto(this.activity, adContainer);
        PreferenceManager.getDefaultSharedPreferences(this.activity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
        this.layoutManager = linearLayoutManager;
        this.recyclerView.setLayoutManager(linearLayoutManager);
        // setHasFixedSize lets RecyclerView skip relaying out itself when adapter contents change.
        this.recyclerView.setHasFixedSize(true);
        if (this.activity.getIntent() != null) {
            this.activity.getIntent().getStringExtra("ratio");
        }
        // Offline, nothing is fetched. The dialog cannot be cancelled, so "Try Again" through
        // RestartActivityClick is the only way on.
        if (ConnectivityReceiver.isConnected()) {
            loadCategories();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle(getString(R.string.internet_error_title));
            builder.setMessage(getString(R.string.internet_error_mes));
            builder.setCancelable(false);
            builder.setIcon(R.drawable.logo);
            builder.setPositiveButton("Try Again", new RestartActivityClick(this));
            builder.show();
        }
        this.refreshLayout.setOnRefreshListener(new RefreshListener2(this));
    }

    /**
     * The response string reaches ThumbnailResponseListener3 on the main thread, as Volley
     * delivers its results there.
     */
    public void loadCategories() {
        // As a POST, the map from getParams is sent as the form body. Errors are
        // only logged through VolleyErrorLogger.
        MyApplication.getInstance().addToRequestQueue(new StringRequest(Request.Method.POST, ApiConfig.baseUrl + "poster/swiperCat/index.php", new ThumbnailResponseListener3(this), VolleyErrorLogger.INSTANCE) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("api_key", APIClient.getKey());
                params.put("app", "com.example.photoeditor.test");
                // cat_id is sent as the string "0".
                params.put("cat_id", String.valueOf(0));
                return params;
            }
        });
    }
}
