/*
 * Volley success callback for BackgrounImageActivity. It treats the response as a JSON string and
 * hides the loading view. It then parses the string with Gson into ThumbBG, stores its thumbnail
 * list on the activity and calls onThumbnailsLoaded.
 */
package app.ui.listeners;

import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.activity.BackgrounImageActivity;
import com.sollaren.graduationphotoeditor.model.ThumbBG;

import java.util.Objects;

// Parses the thumbnail background JSON response, hides the loading view and hands the list to the activity
public final class ThumbnailBgResponseListener implements Response.Listener {
    public final BackgrounImageActivity activity;

    public ThumbnailBgResponseListener(BackgrounImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        BackgrounImageActivity activity = this.activity;
        String json = (String) response;
        Objects.requireNonNull(activity);
        // Any parse or UI error is only printed. In that case onThumbnailsLoaded is skipped, while
        // the loading view may already be hidden.
        try {
            activity.loadingView.setVisibility(View.GONE);
            activity.thumbnailBgList = new Gson().fromJson(json, ThumbBG.class).getThumbnail_bg();
            activity.onThumbnailsLoaded();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
