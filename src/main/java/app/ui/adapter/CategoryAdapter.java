/*
 * Lists categories as titled rows and gives each title one of seven backgrounds chosen by its
 * position. Each row gets a click listener that records it as selected. The listener field and the
 * CategoryCallback interface declare no methods here; the click listener only reads the listener
 * to reach the hosting fragment.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollaren.graduationphotoeditor.model.CategoryImg;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter {
    public CategoryCallback listener;
    public ArrayList<CategoryImg> categories;
    /**
     * Holds only the value computed by the most recent bind.
     */
    public int colorIndex = 0;
    public int selectedIndex = 0;

    /**
     * Has no members; CategoryClickListener casts the stored listener to ProxyListener, so any
     * other implementation fails with a ClassCastException there.
     */
    public interface CategoryCallback {
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            ImageView catImage = (ImageView) view.findViewById(R.id.cat_img);
            this.title = (TextView) view.findViewById(R.id.cat_title);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categorynew, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CategoryViewHolder catHolder = (CategoryViewHolder) holder;
        CategoryImg category = this.categories.get(position);
        catHolder.title.setText(category.getCategory());
        // Cycle through seven backgrounds by position, so a rebound row keeps its colour.
        this.colorIndex = position % 7 + 1;
        int index = this.colorIndex;
        // The index-to-drawable mapping is not in order: position 5 gives index 6, which selects
        // cat_bg2, and position 6 gives index 7, which falls through to cat_bg7.
        catHolder.title.setBackgroundResource(index == 1 ? R.drawable.cat_bg1
                : index == 6 ? R.drawable.cat_bg2
                : index == 2 ? R.drawable.cat_bg3
                : index == 3 ? R.drawable.cat_bg4
                : index == 4 ? R.drawable.cat_bg5
                : index == 5 ? R.drawable.cat_bg6
                : R.drawable.cat_bg7);
        catHolder.itemView.setOnClickListener(new CategoryClickListener(this, position));
    }

    /**
     * The context is not stored, and the categories list is kept by reference, so changes made to
     * it appear after the adapter is notified.
     */
    public CategoryAdapter(Context context, ArrayList<CategoryImg> categories) {
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }
}
