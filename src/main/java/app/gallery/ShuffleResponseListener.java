/*
 * Handles the trending request's reply. The JSON body is parsed with Gson and its data list
 * replaces the fragment's items. The ads settings are then loaded, so AdLoadCallback can insert ad
 * placeholders and call setupAdapter.
 */
package app.gallery;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;

import java.util.ArrayList;
import java.util.Objects;

public final class ShuffleResponseListener implements Response.Listener {
   public final TrendingFragment fragment;

   public ShuffleResponseListener(TrendingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onResponse(Object response) {
      TrendingFragment owner = this.fragment;
      String json = (String)response;
      Objects.requireNonNull(owner);

      try {
         // Gson returns null for an empty body, so full.getData() then throws and the catch below
         // handles it. It handles a null data list passed to addAll in the same way.
         ThumbnailThumbFull full = (new Gson()).fromJson(json, ThumbnailThumbFull.class);
         ArrayList list = new ArrayList<>();
         list.addAll(full.getData());
         // A reload replaces the items.
         owner.items.clear();
         owner.items.addAll(list);
         // The items must be filled before this call, because the callback sizes and inserts into
         // the same list.
         MyApplication.loadAdsModel(owner.activity, new AdLoadCallback(owner));
      } catch (Exception e) {
         Log.e("response", e.getLocalizedMessage());
         e.printStackTrace();
         // As setupAdapter does, the spinner and the loading view stop.
         owner.refreshLayout.setRefreshing(false);
         owner.loadingView.setVisibility(View.GONE);
      }
   }
}
