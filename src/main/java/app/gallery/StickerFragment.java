/*
 * Shows sticker groups in a vertical list. onCreateView inflates the layout, sets up the
 * RecyclerView, takes the host activity as the BackgroundCallback and queues a POST carrying
 * api_key and app. ThumbBackgroundListener parses the answer and installs the adapter, writing the
 * backgrounds, items, selectionCounts and adapter fields shared with it. StickerErrorListener only
 * logs failures.
 */
package app.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import app.ui.adapter.SnapGroupAdapter;
import app.callbacks.BackgroundCallback;
import app.ads2.ApiConfig;

public class StickerFragment extends Fragment {
    public RecyclerView recycler;
    public SnapGroupAdapter adapter;
    /**
     * Raw groups as parsed from the response, empty ones included.
     */
    public ArrayList<MainBG> backgrounds = new ArrayList<>();
    /**
     * One Snap2 for each group that has at least one entry; rebuilt on each response.
     */
    public ArrayList<Object> items = new ArrayList<>();
    public LottieAnimationView loadingView;
    public BackgroundCallback listener;
    /**
     * One counter for each entry of items, all starting at 0, passed to SnapGroupAdapter.
     */
    public int[] selectionCounts;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.mainart_fragment, container, false);
        this.recycler = view.findViewById(R.id.overlay_artwork);
        this.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.recycler.setHasFixedSize(true);

        // The cast throws ClassCastException if the host activity does not implement
        // BackgroundCallback.
        listener = (BackgroundCallback) getActivity();

        RelativeLayout adContainer = view.findViewById(R.id.rl_ad);

        // Stays visible until a successful response hides it; a failed request leaves it showing.
        loadingView = view.findViewById(R.id.loading_view);

        // Sent on every onCreateView. The response replaces the items of an earlier answer.
        MyApplication.getInstance().addToRequestQueue(new StringRequest(Request.Method.POST,
                ApiConfig.baseUrl + "poster/stickerT/index.php",
                new ThumbBackgroundListener(this),
                StickerErrorListener.INSTANCE) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("api_key", APIClient.getKey());
                params.put("app", "YOUR_APP_ID");
                return params;
            }
        });

        return view;
    }
}
