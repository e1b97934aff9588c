package app.greeting.listeners;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.model.CategoryResponse2;

/**
 * Volley listener that parses the category JSON and shows the categories in the fragment's
 * recycler.
 */
public final class CategoryResponseListener implements Response.Listener {
    public final GreetingCategoryFragment presenter;

    public CategoryResponseListener(GreetingCategoryFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        try {
            CategoryResponse2 categoryResponse = new Gson().fromJson(json, CategoryResponse2.class);
            CategoryAdapter categoryAdapter = new CategoryAdapter(presenter.activity, categoryResponse.getCategory());
            // single-row horizontal grid
            presenter.categoryRecyclerView.setLayoutManager(new GridLayoutManager(presenter.activity, 1, 0, false));
            presenter.categoryRecyclerView.setAdapter(categoryAdapter);
            categoryAdapter.categoryClickListener = new ThumbnailOwnerHolder(presenter);
        } catch (Exception e) {
            // Any parse or setup failure is only logged and nothing is retried.
            Log.e("response", e.getLocalizedMessage());
            e.printStackTrace();
        }
    }
}
