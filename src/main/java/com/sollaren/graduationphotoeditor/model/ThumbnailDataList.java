package com.sollaren.graduationphotoeditor.model;

import java.util.ArrayList;

/**
 * A poster category with its templates, as the home screen's rows show them.
 */
public class ThumbnailDataList {
    private String cat_name;
    private String template_w_h_ratio;
    private ArrayList<ThumbnailThumbFull> poster_list;

    public String getCat_name() {
        return cat_name;
    }

    public String getTemplate_w_h_ratio() {
        return template_w_h_ratio;
    }

    public ArrayList<ThumbnailThumbFull> getPoster_list() {
        return poster_list;
    }
}
