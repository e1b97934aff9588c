/*
 * Font-list selection callback: applies the chosen font name to the activity's elements through
 * setElementsFont, then moves FontAdapter's highlight to the picked position. The arguments arrive
 * untyped and are cast, so a wrong type throws ClassCastException.
 */
package app.ui.listeners;

import android.app.Activity;

import app.paging.QuadConsumer;
import app.ui.adapter.FontAdapter;
import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

/**
 * FontAdapter select listener — sets font and updates selected position.
 */
public final class FontSelectCallback implements QuadConsumer {
    public final ThumbnailActivity activity;

    public FontSelectCallback(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object view, Object position, Object fontName, Object context) {
        ThumbnailActivity thumbnail = activity;
        Integer idx = (Integer) position;
        String name = (String) fontName;
        Activity contextActivity = (Activity) context;
        thumbnail.setElementsFont(name);
        FontAdapter fontAdapter = thumbnail.fontAdapter;
        fontAdapter.selectedPosition = idx;
        // A full refresh redraws every row, so both the old and the new highlight update.
        fontAdapter.notifyDataSetChanged();
    }
}
