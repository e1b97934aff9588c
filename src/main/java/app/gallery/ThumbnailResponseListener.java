/*
 * Parses the poster thumbnail JSON, shuffles the entries and replaces ShufflePosterFragment's
 * items with them, then asks MyApplication for the ads model so AdsInsertListener can insert ad
 * markers and build the adapter. A parse failure happens before the clear, so the previous items
 * stay.
 */
package app.gallery;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;

import java.util.ArrayList;
import java.util.Collections;

public final class ThumbnailResponseListener
  implements Response.Listener {
    public final ShufflePosterFragment owner;

    @Override
    public void onResponse(Object response) {
        String json = (String) response;
        try {
            ThumbnailThumbFull thumbnailThumbFull = new Gson().fromJson(json, ThumbnailThumbFull.class);
            ArrayList<Object> thumbnails = new ArrayList<>();
            thumbnails.addAll(thumbnailThumbFull.getData());
            // A reload replaces the items, shuffled, so the order changes on every load.
            Collections.shuffle(thumbnails);
            this.owner.items.clear();
            this.owner.items.addAll(thumbnails);
            MyApplication.loadAdsModel(this.owner.activity, new AdsInsertListener(this.owner));
        } catch (Exception e) {
            Log.e("response", e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    public ThumbnailResponseListener(ShufflePosterFragment owner) {
        this.owner = owner;
    }
}
