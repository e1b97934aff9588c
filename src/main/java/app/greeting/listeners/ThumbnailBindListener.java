/*
 * Font-picker callback: it sets the chosen font on the activity, then stores the picked position
 * as the font adapter's selection and redraws the whole list.
 */
package app.greeting.listeners;

import android.app.Activity;

import app.ui.adapter.FontAdapter;
import app.paging.QuadConsumer;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class ThumbnailBindListener implements QuadConsumer {
    public final ThumbnailActivity2 activity;

    public ThumbnailBindListener(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object fontNames, Object position, Object fontName, Object context) {
        ThumbnailActivity2 thumbnailActivity2 = this.activity;
        Integer selected = (Integer) position;
        String font = (String) fontName;
        Activity contextActivity = (Activity) context;
        thumbnailActivity2.setFont(font);
        FontAdapter adapter = thumbnailActivity2.fontAdapter;
        adapter.selectedPosition = selected;
        // notifyDataSetChanged rebinds every row, so the previously selected row is rebound along
        // with the new one.
        adapter.notifyDataSetChanged();
    }
}
