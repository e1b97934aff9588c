/*
 * Handles a tap on a category row. It records the tapped position on the adapter, looks up that
 * row's category name and opens the category data screen with the name as the "tag_search" extra.
 * The screen is started from the fragment reached through the adapter's listener.
 */
package app.greeting.listeners;

import android.content.Intent;
import android.view.View;

import com.sollaren.graduationphotoeditor.greeting.GreetingCatDataActivity;
import com.sollaren.graduationphotoeditor.model.CategoryImg2;

import java.util.ArrayList;

public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter owner;
    public final int position;

    public CategoryClickListener(CategoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CategoryAdapter adapter = this.owner;
        // The same value becomes the adapter's lastPosition and the index used below; a position
        // past the end of the list makes get throw.
        int clicked = adapter.lastPosition = this.position;
        CategoryAdapter.CategoryClickListener listener = adapter.categoryClickListener;
        ArrayList<CategoryImg2> categories = adapter.categories;
        // This cast assumes the adapter's listener is a ThumbnailOwnerHolder. Any other listener
        // throws ClassCastException.
        GreetingCategoryFragment fragment = ((ThumbnailOwnerHolder) listener).owner;
        String category = categories.get(clicked).getCategory();
        fragment.startActivity(new Intent(fragment.activity, GreetingCatDataActivity.class).putExtra("tag_search", category));
    }
}
