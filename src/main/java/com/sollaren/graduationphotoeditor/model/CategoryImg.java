package com.sollaren.graduationphotoeditor.model;

/**
 * A poster category's name.
 */
public class CategoryImg {
    private String category;

    public String getCategory() {
        return category;
    }
}
