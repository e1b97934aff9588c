/*
 * Toggles a template in the local favourites table when its heart icon is tapped. It copies the
 * thumbnail's fields into a new FavoriteItem and asks the DAO whether the post id is already
 * stored. It then either deletes or inserts, setting the icon to match.
 */
package app.ui.adapter;

import android.view.View;

import app.favorites.model.FavoriteItem;
import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;
import com.sollaren.tribephotoeditor.test.R;

public final class FavoriteClickListener implements View.OnClickListener {
    public final TemplateAdapter adapter;
    public final ThumbnailThumbFull thumbnail;
    public final TemplateAdapter.ItemViewHolder holder;




    public final void onClick(View view) {

        FavoriteItem favorite = new FavoriteItem();
        favorite.templateWhRatio = this.thumbnail.getTemplate_w_h_ratio();
        favorite.postThumb = this.thumbnail.getPost_thumb();
        favorite.postId = this.thumbnail.getPost_id();
        favorite.created = thumbnail.getCreated();
        favorite.premium = thumbnail.getPremium();

        holder.favouriteButton.setImageResource(R.drawable.ic_like_fill);

        // Only a result of exactly 1 counts as already favourited; any other value, including 0,
        // takes the insert path. The delete is given the freshly built item, whose post id matches
        // the stored one.
        if (this.adapter.database.favoriteDao().exists(thumbnail.getPost_id()) == 1) {
            this.adapter.database.favoriteDao().delete(favorite);
            holder.favouriteButton.setImageResource(R.drawable.ic_favorite);
        } else {
            holder.favouriteButton.setImageResource(R.drawable.ic_like_fill);
            this.adapter.database.favoriteDao().insert(favorite);
        }
    }

    public FavoriteClickListener(TemplateAdapter adapter, ThumbnailThumbFull thumbnail, TemplateAdapter.ItemViewHolder holder) {
        super();
        this.adapter = adapter;
        this.thumbnail = thumbnail;
        this.holder = holder;
    }

}
