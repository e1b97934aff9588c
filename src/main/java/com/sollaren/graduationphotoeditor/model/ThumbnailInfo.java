package com.sollaren.graduationphotoeditor.model;

import java.util.ArrayList;

/**
 * The answer with a template's details.
 */
public class ThumbnailInfo {
    private ArrayList<ThumbnailCo> data;

    public ArrayList<ThumbnailCo> getData() {
        return data;
    }
}
