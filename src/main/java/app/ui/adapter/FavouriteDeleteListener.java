package app.ui.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.favorites.model.FavoriteItem;

import com.sollaren.tribephotoeditor.test.R;

/**
 * Removes a favourite from the list and the database and tells the adapter at once, then refreshes
 * the list after the fade.
 */
public final class FavouriteDeleteListener implements View.OnClickListener {
    public final FavouriteAdapter adapter;
    public final int position;
    public final FavouriteAdapter.FavouriteViewHolder holder;

    @Override
    public final void onClick(View view) {
        FavouriteAdapter adapter = this.adapter;
        FavouriteAdapter.FavouriteViewHolder holder = this.holder;
        // The row's position now, not at its bind: a delete above it has moved it up. A row
        // already removed (tapped twice) has none.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        FavoriteItem favoriteItem = adapter.items.get(adapterPosition);
        Animation animation = AnimationUtils.loadAnimation(adapter.activity, R.anim.fade_out);
        animation.setDuration(300);
        holder.itemView.startAnimation(animation);
        adapter.items.remove(adapterPosition);
        adapter.database.favoriteDao().delete(favoriteItem);
        adapter.notifyItemRemoved(adapterPosition);
        // The delay equals the 300 ms animation duration, so the list is refreshed once the row
        // has faded out.
        new Handler(Looper.getMainLooper()).postDelayed(new NotifyItemChangedRunnable(adapter), animation.getDuration());
    }

    public FavouriteDeleteListener(FavouriteAdapter adapter, int position, FavouriteAdapter.FavouriteViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
