/*
 * Handles the sticker response for StickerFragment. It parses the JSON with Gson into ThumbBG,
 * keeps its thumbnail background list and builds one Snap2 group for each non-empty category. It
 * then hides the loading view, installs a SnapGroupAdapter with a zeroed counter array and sets a
 * ClickDispatcher as the adapter's callback. Any exception is printed, and the remaining steps are
 * skipped.
 */
package app.gallery;

import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.model.Snap2;
import com.sollaren.graduationphotoeditor.model.ThumbBG;

import java.util.Objects;

import app.ui.adapter.SnapGroupAdapter;

public final class ThumbBackgroundListener implements Response.Listener<String> {
    public final StickerFragment fragment;

    @Override
    public final void onResponse(String response) {
        StickerFragment owner = this.fragment;

        Objects.requireNonNull(owner);
        try {
            owner.backgrounds = (new Gson()).fromJson(response, ThumbBG.class).getThumbnail_bg();
            // A re-created view asks again, so the groups replace those of an earlier answer.
            owner.items.clear();
            for (int i = 0; i < owner.backgrounds.size(); i++) {
                // Groups with an empty category list are dropped. With groups of sizes 3, 0 and 2,
                // items gets two entries and selectionCounts has length 2.
                if (owner.backgrounds.get(i).getCategory_list().size() != 0) {
                    owner.items.add(new Snap2(1, owner.backgrounds.get(i).getCategory_name(),
                            owner.backgrounds.get(i).getCategory_list(), owner.backgrounds.get(i).getCategory_id(), ""));
                }
            }

            owner.loadingView.setVisibility(View.GONE);
            owner.selectionCounts = new int[owner.items.size()];
            // A new adapter is built and set on every pass, so the one from the final pass is
            // kept. With no groups, none is built here, and the callback below goes to whatever
            // adapter the fragment already had.
            for (int j = 0; j < owner.items.size(); j++) {
                owner.selectionCounts[j] = 0;
                if (owner.items != null) {
                    SnapGroupAdapter snapAdapter = new SnapGroupAdapter(owner.getActivity(), owner.items, owner.selectionCounts, 0);
                    owner.adapter = snapAdapter;
                    owner.recycler.setAdapter(snapAdapter);
                }
            }
            owner.adapter.callback = new ClickDispatcher(owner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ThumbBackgroundListener(StickerFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
