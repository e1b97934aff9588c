/*
 * Data access contract for the favorites table, covering listing, an existence check, insert and
 * delete.
 */
package app.favorites;

import app.favorites.model.FavoriteItem;

import java.util.List;

public interface FavoriteDao {
    List<FavoriteItem> getAll();

    int exists(int postId);

    void insert(FavoriteItem favoriteItem);

    void delete(FavoriteItem favoriteItem);
}
