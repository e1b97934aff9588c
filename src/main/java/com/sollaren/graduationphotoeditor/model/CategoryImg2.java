package com.sollaren.graduationphotoeditor.model;

/**
 * A greeting card category's name.
 */
public class CategoryImg2 {
    private String category;

    public String getCategory() {
        return category;
    }
}
