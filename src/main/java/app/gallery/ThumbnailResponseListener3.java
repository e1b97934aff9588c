/*
 * Handles HomeFragment's category reply. The JSON is parsed into a ThumbnailWithList and each
 * entry is copied into the fragment's categories. The spinner then stops and populateAdapter
 * builds the rows.
 */
package app.gallery;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.model.ThumbnailDataList;
import com.sollaren.graduationphotoeditor.model.ThumbnailWithList;

import java.util.Objects;

public final class ThumbnailResponseListener3 implements Response.Listener {
   public final HomeFragment host;

   public ThumbnailResponseListener3(HomeFragment host) {
      this.host = host;
   }

   @Override
   public void onResponse(Object response) {
      HomeFragment fragment = this.host;
      String json = (String)response;
      Objects.requireNonNull(fragment);
      try {
         // Serializing a String with Gson logs it quoted and escaped, not as raw JSON.
         Log.i("RESPONSE", "RESPONSE--->" + (new Gson()).toJson(json));
         ThumbnailWithList list = (new Gson()).fromJson(json, ThumbnailWithList.class);
         // A reload replaces the rows.
         fragment.categories.clear();
         fragment.items.clear();
         // Both lists are cleared before this loop. A failure here, whether from null data or a
         // failed cast, leaves items empty and categories empty or partly filled, and
         // populateAdapter is not called.
         for (int index = 0; index < list.getData().size(); index++) {
            fragment.categories.add((ThumbnailDataList)list.getData().get(index));
         }
         fragment.refreshLayout.setRefreshing(false);
         fragment.populateAdapter();
      } catch (Exception e) {
         e.printStackTrace();
         // As a good answer does, the spinner and the loading view stop.
         fragment.refreshLayout.setRefreshing(false);
         fragment.loadingView.setVisibility(View.GONE);
      }
   }
}
