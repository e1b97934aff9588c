/*
 * Handles the Volley reply for GreetingCatDataActivity. It parses the JSON into
 * ThumbnailThumbFull2 and adds the entries to the activity's thumbnails and items lists. It then
 * asks for the ads model, so that AdsLoadedCallback can place ad slots and call setupList.
 */
package app.greeting.listeners;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.greeting.GreetingCatDataActivity;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull2;

public final class CatDataResponseListener implements Response.Listener {
    public final GreetingCatDataActivity activity;

    @Override // com.android.volley.Response.Listener
        public final void onResponse(Object response) {
            GreetingCatDataActivity catDataActivity = this.activity;
            String json = (String) response;
            try {
                ThumbnailThumbFull2 full = new Gson().fromJson(json, ThumbnailThumbFull2.class);
                catDataActivity.thumbnails.addAll(full.getData());
                // items receives the whole thumbnails list, including anything that earlier
                // replies put there.
                catDataActivity.items.addAll(catDataActivity.thumbnails);
                MyApplication.loadAdsModel(catDataActivity.activity, new AdsLoadedCallback(catDataActivity));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    public CatDataResponseListener(GreetingCatDataActivity greetingCatDataActivity) {
            this.activity = greetingCatDataActivity;
    }

}
