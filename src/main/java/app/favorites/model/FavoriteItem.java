package app.favorites.model;

import com.google.gson.annotations.SerializedName;

public class FavoriteItem {
    public int postId;
    public String postThumb;
    public String userName;
    public int created;
    public int templateTotal;
    public int views;
    /**
     * Gson maps the other fields by their Java names, e.g. postId
     */
    @SerializedName("template_w_h_ratio")
    public String templateWhRatio;
    public int premium;
}
