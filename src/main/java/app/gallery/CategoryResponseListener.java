/*
 * Turns the category JSON from ShuffleFragment's category request into a single horizontal row. It
 * parses the body with Gson into a CategoryResponse, builds a CategoryAdapter over its category
 * list and installs it on categoryRecycler. It then sets a ProxyListener bound to the fragment as
 * the adapter's listener. Any exception is logged and printed, and the remaining steps are
 * skipped.
 */
package app.gallery;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.model.CategoryResponse;

import java.util.Objects;

import app.ui.adapter.CategoryAdapter;

public final class CategoryResponseListener implements Response.Listener<String> {
    public final ShuffleFragment fragment;

    @Override
    public final void onResponse(String response) {
        ShuffleFragment frag = this.fragment;
        Objects.requireNonNull(frag);

        try {
            // For an empty body fromJson returns null, so the getCategory call throws and the
            // catch handles it.
            CategoryResponse categoryResponse = (new Gson()).fromJson(response, CategoryResponse.class);
            CategoryAdapter adapter = new CategoryAdapter(frag.activity, categoryResponse.getCategory());
            // Span count 1, horizontal, not reversed: one sideways-scrolling row.
            frag.categoryRecycler.setLayoutManager(
                new GridLayoutManager(frag.activity, 1, GridLayoutManager.HORIZONTAL, false));
            frag.categoryRecycler.setAdapter(adapter);
            adapter.listener = new ProxyListener(frag);
        } catch (Exception exc) {
            Log.e("response", exc.getLocalizedMessage());
            exc.printStackTrace();
        }
    }

    public CategoryResponseListener(ShuffleFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
