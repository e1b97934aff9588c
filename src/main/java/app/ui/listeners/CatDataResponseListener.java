/*
 * Handles the Volley reply for a category. It parses the JSON string into ThumbnailThumbFull,
 * appends its data to both thumbnails and items, then requests the ads model, whose callback adds
 * ad markers and sets up the list.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.activity.CatDataActivity;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;

public final class CatDataResponseListener implements Response.Listener {
    private final CatDataActivity activity;

    public CatDataResponseListener(CatDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String json = (String) response;
        try {
            ThumbnailThumbFull thumbnailThumbFull = new Gson().fromJson(json, ThumbnailThumbFull.class);
            activity.thumbnails.addAll(thumbnailThumbFull.getData());
            activity.items.addAll(activity.thumbnails);
            // Any parse or null error lands in the catch, so this reply never sets up the list.
            MyApplication.loadAdsModel(activity.activity, new CatAdsLoadedListener(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
