/*
 * Volley success listener that parses a category JSON body with Gson and fills the fragment's
 * category list, laid out as one horizontal row. Once the adapter is attached, its click listener
 * is set to a holder bound to the same fragment. A failure during parsing or setup is logged and
 * stops the setup at that step.
 */
package app.greeting.listeners;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.model.CategoryResponse2;

public final class CategoryResponseListener implements Response.Listener {
    public final GreetingCategoryFragment fragment;

    public CategoryResponseListener(GreetingCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast sits outside the try, so a non-String response is not caught below.
        String json = (String) response;
        try {
            CategoryResponse2 categoryResponse = new Gson().fromJson(json, CategoryResponse2.class);
            // Gson returns null for an empty body, and then getCategory throws, which the catch
            // logs.
            CategoryAdapter categoryAdapter = new CategoryAdapter(fragment.activity, categoryResponse.getCategory());
            // single-row horizontal grid
            fragment.categoryRecyclerView.setLayoutManager(new GridLayoutManager(fragment.activity, 1, GridLayoutManager.HORIZONTAL, false));
            fragment.categoryRecyclerView.setAdapter(categoryAdapter);
            categoryAdapter.categoryClickListener = new ThumbnailOwnerHolder(fragment);
        } catch (Exception e) {
            Log.e("response", e.getLocalizedMessage());
            e.printStackTrace();
        }
    }
}
