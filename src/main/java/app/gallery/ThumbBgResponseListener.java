/*
 * Parses the background index JSON into category groups for MainFragment. Each category with
 * entries becomes a Snap2 of type 1, the groups become the objectSource of a fresh PagedImageList,
 * and the adapter is built from what loadMoreObjects returns, with an endless scroll listener
 * whose AdsCallback pages further. Taps go to ImageDownloadCallback.
 */
package app.gallery;

import android.view.View;

import app.ui.adapter.SnapGroupAdapter2;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sollaren.graduationphotoeditor.model.Snap2;
import com.sollaren.graduationphotoeditor.model.ThumbBG;

import app.paging.EndlessScrollListener;
import app.editor.PagedImageList;

public final class ThumbBgResponseListener
  implements Response.Listener {
    public final MainFragment owner;

    @Override
    public void onResponse(Object response) {
        String json = (String) response;
        try {
            this.owner.backgrounds = new Gson().fromJson(json, ThumbBG.class).getThumbnail_bg();
            // A re-created view asks again, so the groups replace those of an earlier answer.
            this.owner.items.clear();
            // getThumbnail_bg may yield null, in which case items stays empty.
            if (this.owner.backgrounds != null) {
                for (int i = 0; i < this.owner.backgrounds.size(); i++) {
                    // Categories with an empty list are skipped, so each group added has entries.
                    if (this.owner.backgrounds.get(i).getCategory_list().size() != 0) {
                        this.owner.items.add(new Snap2(1, this.owner.backgrounds.get(i).getCategory_name(), this.owner.backgrounds.get(i).getCategory_list(), this.owner.backgrounds.get(i).getCategory_id(), ""));
                    }
                }
            }
            // Either way the loading view is hidden; the adapter is still built below.
            if (!this.owner.prefs.prefs.getBoolean("isAdsDisabled", false)) {
                this.owner.loadingView.setVisibility(View.GONE);
            } else if (this.owner.items != null) {
                this.owner.loadingView.setVisibility(View.GONE);
                // This adapter over the whole items list is replaced by the paged adapter built a
                // few lines below.
                this.owner.adapter = new SnapGroupAdapter2(this.owner.getActivity(), this.owner.items, 0);
                this.owner.recyclerView.setAdapter(this.owner.adapter);
            }
            this.owner.pagedImages = new PagedImageList();
            this.owner.pagedImages.objectSource = this.owner.items;
            // items was cleared, not nulled, above, so this check always passes and the paged
            // adapter is always built.
            if (this.owner.items != null) {
                this.owner.adapter = new SnapGroupAdapter2(this.owner.getActivity(), this.owner.pagedImages.loadMoreObjects(), 0);
                this.owner.recyclerView.setAdapter(this.owner.adapter);
                this.owner.scrollListener = new EndlessScrollListener(this.owner.linearLayoutManager);
                this.owner.scrollListener.listener = new AdsCallback(this.owner);
                this.owner.recyclerView.addOnScrollListener(this.owner.scrollListener);
            }
            this.owner.recyclerView.setAdapter(this.owner.adapter);
            // Set on the final adapter; adapters replaced earlier in this method get no callback.
            this.owner.adapter.callback = new ImageDownloadCallback(this.owner);
        } catch (JsonSyntaxException e) {
            // On malformed JSON the items, adapter and loading view keep their earlier state.
            e.printStackTrace();
        }
    }

    public ThumbBgResponseListener(MainFragment owner) {
        this.owner = owner;
    }
}
