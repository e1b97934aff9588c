/*
 * Room entity and Gson model for one row of favoritelist, keyed by a caller-supplied postId; the
 * DAO's INSERT OR REPLACE overwrites the row when the same id is inserted again. created, views
 * and premium keep their field names as column names.
 */
package app.favorites.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "favoritelist")
public class FavoriteItem {
    @PrimaryKey
    @ColumnInfo(name = "post_id")
    public int postId;
    @ColumnInfo(name = "post_thumb")
    public String postThumb;
    @ColumnInfo(name = "user_name")
    public String userName;
    public int created;
    @ColumnInfo(name = "template_total")
    public int templateTotal;
    public int views;
    @SerializedName("template_w_h_ratio")
    @ColumnInfo(name = "template_w_h_ratio")
    public String templateWhRatio;
    public int premium;
}
