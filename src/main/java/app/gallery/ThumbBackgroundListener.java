package app.gallery;

import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.model.Snap2;
import com.sollaren.graduationphotoeditor.model.ThumbBG;

import java.util.Objects;

import app.ui.adapter.SnapGroupAdapter;

/**
 * Parses sticker categories into Snap2 rows for StickerFragment and binds a SnapGroupAdapter.
 */
public final class ThumbBackgroundListener implements Response.Listener<String> {
    public final StickerFragment fragment;

    @Override
    public final void onResponse(String response) {
        String jsonResponse = (String) response;
        StickerFragment fragment2 = this.fragment;

        Objects.requireNonNull(fragment2);
        // If parsing throws, the failure is only printed and loadingView stays visible.
        try {
            fragment2.backgrounds = (new Gson()).fromJson(jsonResponse, ThumbBG.class).getThumbnail_bg();
            // A re-created view asks again, so the groups replace those of an earlier answer.
            fragment2.items.clear();
            for (int i = 0; i < fragment2.backgrounds.size(); i++) {
                // Categories with an empty list are skipped, so items can be shorter than
                // backgrounds.
                if (fragment2.backgrounds.get(i).getCategory_list().size() != 0) {
                    fragment2.items.add(new Snap2(1, fragment2.backgrounds.get(i).getCategory_name(),
                            fragment2.backgrounds.get(i).getCategory_list(), fragment2.backgrounds.get(i).getCategory_id(), ""));
                }
            }

            fragment2.loadingView.setVisibility(View.GONE);
            // One count per item, starting at zero.
            fragment2.selectionCounts = new int[fragment2.items.size()];
            // The adapter is rebuilt and set on every pass; the last one, holding the full items
            // list, is kept.
            for (int j = 0; j < fragment2.items.size(); j++) {
                fragment2.selectionCounts[j] = 0;
                if (fragment2.items != null) {
                    SnapGroupAdapter snapAdapter = new SnapGroupAdapter(fragment2.getActivity(), fragment2.items, fragment2.selectionCounts, 0);
                    fragment2.adapter = snapAdapter;
                    fragment2.recycler.setAdapter(snapAdapter);
                }
            }
            // With no items, no adapter was created here; the resulting exception is caught below.
            fragment2.adapter.callback = new ClickDispatcher(fragment2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ThumbBackgroundListener(StickerFragment p0) {
        super();
        this.fragment = p0;
    }
}
