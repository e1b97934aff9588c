package com.sollaren.graduationphotoeditor.model;

import java.util.ArrayList;

/**
 * A titled row of backgrounds or stickers. The group's id and the extra text are taken but not
 * read.
 */
public class Snap2 {
    private final int gravity;
    private final String text;
    private final ArrayList<BackgroundImage> images;

    public Snap2(int gravity, String text, ArrayList<BackgroundImage> images, int categoryId, String extra) {
        this.gravity = gravity;
        this.text = text;
        this.images = images;
    }

    public int getGravity() {
        return gravity;
    }

    public String getText() {
        return text;
    }

    public ArrayList<BackgroundImage> getImages() {
        return images;
    }
}
