package app.ui.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.favorites.model.FavoriteItem;

import com.sollaren.tribephotoeditor.test.R;

/**
 * Removes a favourite from the list and the database at once, then notifies the adapter after the
 * fade.
 */
public final class FavouriteDeleteListener implements View.OnClickListener {
    public final FavouriteAdapter adapter;
    public final int position;
    public final FavouriteAdapter.FavouriteViewHolder holder;

    @Override
    public final void onClick(View view) {
        FavouriteAdapter adapter = this.adapter;
        int i = this.position;
        FavouriteAdapter.FavouriteViewHolder holder = this.holder;
        FavoriteItem favoriteItem = adapter.items.get(i);
        Animation animation = AnimationUtils.loadAnimation(adapter.activity, R.anim.fade_out);
        animation.setDuration(300);
        holder.itemView.startAnimation(animation);
        // The item leaves items before the notify runs, so for 300 ms the list is one shorter than
        // the rows on screen.
        adapter.items.remove(i);
        adapter.database.favoriteDao().delete(favoriteItem);
        // The delay equals the 300 ms animation duration, so the row fades out before the adapter
        // is told.
        new Handler(Looper.getMainLooper()).postDelayed(new NotifyItemChangedRunnable(adapter, i), animation.getDuration());
    }

    public FavouriteDeleteListener(FavouriteAdapter adapter, int i, FavouriteAdapter.FavouriteViewHolder holder) {
        this.adapter = adapter;
        this.position = i;
        this.holder = holder;
    }
}
