/*
 * Holds one category's id, name and image list behind read-only getters. No constructor or setter
 * in this class assigns the fields.
 */
package com.sollaren.graduationphotoeditor.model;

import java.util.ArrayList;

/**
 * A group of backgrounds (or stickers) with its images.
 */
public class MainBG {
    private int category_id;
    private String category_name;
    private ArrayList<BackgroundImage> category_list;

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public ArrayList<BackgroundImage> getCategory_list() {
        return category_list;
    }
}
