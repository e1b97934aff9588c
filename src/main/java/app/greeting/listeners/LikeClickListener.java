/*
 * Favourite toggle for a thumbnail row. It builds a favourite record from the item's ratio,
 * thumbnail, post id and creation date. If the post id is already stored, it deletes the record
 * and shows the outline icon; otherwise it inserts the record and shows the filled icon.
 */
package app.greeting.listeners;

import android.view.View;

import app.favorites.model.FavoriteItem;

import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull2;
import com.sollaren.tribephotoeditor.test.R;

public final class LikeClickListener implements View.OnClickListener {
    public final ThumbnailAdapter adapter;
    public final ThumbnailThumbFull2 item;
    public final ThumbnailAdapter.ThumbnailViewHolder holder;

    public LikeClickListener(ThumbnailAdapter adapter, ThumbnailThumbFull2 item, ThumbnailAdapter.ThumbnailViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        FavoriteItem favorite = new FavoriteItem();
        favorite.templateWhRatio = item.getTemplate_w_h_ratio();
        favorite.postThumb = item.getPost_thumb();
        favorite.postId = item.getPost_id();
        favorite.created = item.getCreated();
        holder.favourite.setImageResource(R.drawable.ic_like_fill);
        // toggle: remove when already stored, otherwise add
        if (adapter.database.favoriteDao().exists(item.getPost_id()) == 1) {
            adapter.database.favoriteDao().delete(favorite);
            holder.favourite.setImageResource(R.drawable.ic_favorite);
        } else {
            holder.favourite.setImageResource(R.drawable.ic_like_fill);
            adapter.database.favoriteDao().insert(favorite);
        }
    }
}
