package com.sollaren.graduationphotoeditor.model;

import java.util.ArrayList;

/**
 * The answer listing the background (or sticker) groups.
 */
public class ThumbBG {
    private ArrayList<MainBG> thumbnail_bg;

    public ArrayList<MainBG> getThumbnail_bg() {
        return thumbnail_bg;
    }
}
