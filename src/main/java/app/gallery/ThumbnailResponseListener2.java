package app.gallery;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Parses the thumbnail JSON and puts the entries in random order in the fragment's items. It then
 * loads the ads model with an AdsConfigHandler.
 */
public final class ThumbnailResponseListener2 implements Response.Listener {

    public final ShuffleFragment fragment;

    public ThumbnailResponseListener2(ShuffleFragment shuffleFragment) {
        this.fragment = shuffleFragment;
    }

    @Override
    public final void onResponse(Object response) {
        ShuffleFragment shuffleFragment = this.fragment;
        // Any parse or cast failure is logged and swallowed. The fragment's items then stay
        // unchanged and the ads model is not loaded.
        try {
            ThumbnailThumbFull data = new Gson().fromJson((String) response, ThumbnailThumbFull.class);
            ArrayList thumbnails = new ArrayList();
            thumbnails.addAll(data.getData());
            // A reload replaces the items, in a new random order.
            Collections.shuffle(thumbnails);
            shuffleFragment.items.clear();
            shuffleFragment.items.addAll(thumbnails);
            MyApplication.loadAdsModel(shuffleFragment.activity, new AdsConfigHandler(shuffleFragment));
        } catch (Exception e) {
            Log.e("response", e.getLocalizedMessage());
            e.printStackTrace();
        }
    }
}
