/*
 * Toggles a template in the favorites database when its heart button is clicked. It copies the
 * ratio, thumbnail, id, creation and premium fields of the thumbnail at the captured position into
 * a new FavoriteItem, then asks the favorite DAO whether that post id exists. If exists returns 1,
 * it deletes the item and shows ic_favorite; any other result inserts the item and shows
 * ic_like_fill.
 */
package app.ui.adapter;

import android.view.View;

import app.favorites.model.FavoriteItem;

import com.sollaren.graduationphotoeditor.model.ThumbnailThumbFull;
import com.sollaren.tribephotoeditor.test.R;

public final class FavoriteClickListener2 implements View.OnClickListener {
    public final TemplateAdapter2 adapter;
    public final int position;
    public final TemplateAdapter2.TemplateHolder holder;

    @Override
    public final void onClick(View view) {
        TemplateAdapter2 adapter = this.adapter;
        int position = this.position;
        TemplateAdapter2.TemplateHolder templateHolder = this.holder;
        FavoriteItem favoriteModel = new FavoriteItem();
        ThumbnailThumbFull thumbnailThumbFull = adapter.thumbnails.get(position);
        favoriteModel.templateWhRatio = thumbnailThumbFull.getTemplate_w_h_ratio();
        favoriteModel.postThumb = thumbnailThumbFull.getPost_thumb();
        favoriteModel.postId = thumbnailThumbFull.getPost_id();
        favoriteModel.created = thumbnailThumbFull.getCreated();
        favoriteModel.premium = thumbnailThumbFull.getPremium();
        // Only a result of exactly 1 counts as already stored; 0 or any other number takes the
        // insert path below.
        if (adapter.database.favoriteDao().exists(adapter.thumbnails.get(position).getPost_id()) == 1) {
            adapter.database.favoriteDao().delete(favoriteModel);
            templateHolder.favouriteButton.setImageResource(R.drawable.ic_favorite);
            return;
        }
        templateHolder.favouriteButton.setImageResource(R.drawable.ic_like_fill);
        adapter.database.favoriteDao().insert(favoriteModel);
    }

    public FavoriteClickListener2(TemplateAdapter2 adapter, int position, TemplateAdapter2.TemplateHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
