package com.sollaren.graduationphotoeditor.model;

import java.util.ArrayList;

/**
 * The answer listing the poster categories.
 */
public class CategoryResponse {
    private ArrayList<CategoryImg> category;

    public ArrayList<CategoryImg> getCategory() {
        return category;
    }
}
