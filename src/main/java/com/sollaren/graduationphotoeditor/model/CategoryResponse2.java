package com.sollaren.graduationphotoeditor.model;

import java.util.ArrayList;

/**
 * The answer listing the greeting card categories.
 */
public class CategoryResponse2 {
    private ArrayList<CategoryImg2> category;

    public ArrayList<CategoryImg2> getCategory() {
        return category;
    }
}
