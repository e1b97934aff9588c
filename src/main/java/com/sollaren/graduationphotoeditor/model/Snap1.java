/*
 * Bundles a row's gravity, title, template list and ratio string as final fields set once in the
 * constructor. The list is kept by reference, so later changes the caller makes to it show
 * through.
 */
package com.sollaren.graduationphotoeditor.model;

import java.util.ArrayList;

/**
 * A titled row of templates on the home screen.
 */
public class Snap1 {
    private final int gravity;
    private final String text;
    private final ArrayList<ThumbnailThumbFull> posterThumbFulls;
    private final String ratio;

    public Snap1(int gravity, String text, ArrayList<ThumbnailThumbFull> posterThumbFulls, String ratio) {
        this.gravity = gravity;
        this.text = text;
        this.posterThumbFulls = posterThumbFulls;
        this.ratio = ratio;
    }

    public int getGravity() {
        return gravity;
    }

    public String getText() {
        return text;
    }

    public ArrayList<ThumbnailThumbFull> getPosterThumbFulls() {
        return posterThumbFulls;
    }

    public String getRatio() {
        return ratio;
    }
}
