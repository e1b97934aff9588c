/*
 * Binds category titles into item_categorynew rows. Each bound row gets the next of seven
 * backgrounds in turn, plus a click listener tied to its position.
 */
package app.greeting.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollaren.graduationphotoeditor.model.CategoryImg2;
import com.sollaren.tribephotoeditor.test.R;

import java.util.ArrayList;

/**
 * Adapter for the category title list. Clicks go to CategoryClickListener with the bound
 * position.
 */
public class CategoryAdapter extends RecyclerView.Adapter {

    public ArrayList<CategoryImg2> categories;
    public CategoryClickListener categoryClickListener;

    public int lastPosition = 0;
    /**
     * bgIndex counts binds over the adapter's whole life, not positions. A row can therefore get a
     * different background each time it is rebound while scrolling.
     */
    public int bgIndex = 0;

    public interface CategoryClickListener {
    }

    public CategoryAdapter(Context context, ArrayList<CategoryImg2> categories) {
        this.categories = categories;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_categorynew, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        CategoryImg2 category = categories.get(position);
        holder.titleView.setText(category.getCategory());

        // cycles through the seven category backgrounds
        bgIndex++;
        if(bgIndex>7) bgIndex=1;

        // The counter runs from 1 to 7 and wraps at 8 back to 1. The mapping is out of order: 1
        // gives cat_bg1, 2 to 5 give cat_bg3 to cat_bg6, 6 gives cat_bg2 and 7 gives cat_bg7. The
        // eighth bind comes back to cat_bg1.
        holder.titleView.setBackgroundResource(bgIndex==1 ? R.drawable.cat_bg1: bgIndex==6 ? R.drawable.cat_bg2: bgIndex==2 ? R.drawable.cat_bg3: bgIndex==3 ? R.drawable.cat_bg4: bgIndex==4 ? R.drawable.cat_bg5: bgIndex==5 ? R.drawable.cat_bg6:R.drawable.cat_bg7);

        // The click goes to the package class CategoryClickListener, not to the empty nested
        // interface of the same name. It receives this adapter and the position fixed at bind
        // time.
        holder.itemView.setOnClickListener(new app.greeting.listeners.CategoryClickListener(this, position));


    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ImageView imageView = itemView.findViewById(R.id.cat_img);
            titleView = itemView.findViewById(R.id.cat_title);
        }
    }
}
