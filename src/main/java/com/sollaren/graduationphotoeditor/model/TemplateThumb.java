package com.sollaren.graduationphotoeditor.model;

import java.util.ArrayList;

/**
 * A template as the server's lists show it, and the list answer itself, whose data holds items of
 * the subclass T. Posters and greeting cards read the same fields.
 */
public abstract class TemplateThumb<T> {
    private ArrayList<T> data;
    private int post_id;
    private String post_thumb;
    private String template_w_h_ratio;
    private int created;
    private int premium;

    public ArrayList<T> getData() {
        return data;
    }

    public int getPost_id() {
        return post_id;
    }

    public String getPost_thumb() {
        return post_thumb;
    }

    public String getTemplate_w_h_ratio() {
        return template_w_h_ratio;
    }

    public int getCreated() {
        return created;
    }

    public int getPremium() {
        return premium;
    }
}
