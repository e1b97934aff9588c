/*
 * Volley success listener for the poster list: once the fragment's items hold the new posters, it
 * asks MyApplication.loadAdsModel for the ads settings and hands them to AdInsertionCallback.
 */
package app.greeting.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull2;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Parses the poster list, shuffles it and puts it in the fragment's items. Ad slots are
 * inserted only after that.
 */
public final class ThumbnailListListener implements Response.Listener {
    public final GreetingCategoryFragment owner;

    public ThumbnailListListener(GreetingCategoryFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onResponse(Object response) {
        GreetingCategoryFragment fragment = this.owner;
        // The response must be a String; this cast sits outside the try, so a wrong type isn't
        // caught below.
        String json = (String) response;
        try {
            ThumbnailThumbFull2 full = new Gson().fromJson(json, ThumbnailThumbFull2.class);
            ArrayList<Object> list = new ArrayList<>();
            list.addAll(full.getData());
            Collections.shuffle(list);
            // A reload replaces the items.
            fragment.items.clear();
            fragment.items.addAll(list);
            MyApplication.loadAdsModel(fragment.activity, new AdInsertionCallback(fragment));
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null".
            Log.e("response", String.valueOf(e.getLocalizedMessage()));
            e.printStackTrace();
        }
    }
}
