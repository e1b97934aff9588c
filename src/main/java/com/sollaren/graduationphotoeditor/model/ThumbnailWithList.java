package com.sollaren.graduationphotoeditor.model;

import java.util.ArrayList;

/**
 * The answer listing poster categories with their templates.
 */
public class ThumbnailWithList {
    private ArrayList<ThumbnailDataList> data;

    public ArrayList<ThumbnailDataList> getData() {
        return data;
    }
}
