/*
 * Shows background categories as a vertical list of snap groups. onCreateView only sets up the
 * list and sends a POST for the background index; ThumbBgResponseListener later fills items,
 * builds the SnapGroupAdapter2 and adds the endless scroll listener, so adapter, pagedImages and
 * scrollListener stay null until that answer arrives.
 */
package app.gallery;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.SnapGroupAdapter2;
import app.callbacks.BackgroundCallback;
import app.paging.EndlessScrollListener;
import app.editor.PagedImageList;
import app.ads2.ApiConfig;
import app.ads2.PrefsHelper;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.MainBG;
import com.sollaren.graduationphotoeditor.network.APIClient;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainFragment extends Fragment {
    public static final int TAG_UNUSED_PLACEHOLDER = 0;
    /**
     * Host activity, which must implement BackgroundCallback or the cast in onCreateView throws.
     */
    public BackgroundCallback callback;
    public RecyclerView recyclerView;

    public PagedImageList pagedImages;
    public EndlessScrollListener scrollListener;

    public LinearLayoutManager linearLayoutManager;
    /**
     * Hidden by ThumbBgResponseListener once the response parses.
     */
    public LottieAnimationView loadingView;

    /**
     * Read for the isAdsDisabled flag when the response arrives.
     */
    public PrefsHelper prefs;
    /**
     * Category groups built from the response; pagedImages reads them as its objectSource.
     */
    public ArrayList<Object> items = new ArrayList<>();
    /**
     * Raw category list from the last response; checked for null before use.
     */
    public ArrayList<MainBG> backgrounds = new ArrayList<>();
    /**
     * Replaced on each response; AdsCallback and DelayedRemoveTask read it when paging.
     */
    public SnapGroupAdapter2 adapter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.main_fragment, viewGroup, false);
        callback = (BackgroundCallback) getActivity();

        recyclerView = view.findViewById(R.id.overlay_artwork);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        prefs = new PrefsHelper(getActivity());
        loadingView = view.findViewById(R.id.loading_view);
        // As a POST, getParams supplies the form body.
        MyApplication.getInstance().addToRequestQueue(new StringRequest(Request.Method.POST, ApiConfig.baseUrl + "poster/background/index.php",
                new ThumbBgResponseListener(this), BackgroundErrorListener.INSTANCE) {
            // Volley calls getParams when it builds the request body, so the key is read at send
            // time rather than when the request is created.
            @Override
            public Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("api_key", APIClient.getKey());
                map.put("app", "com.example.tribephotoeditor.test");
                return map;
            }
        });

        return view;
    }
}
