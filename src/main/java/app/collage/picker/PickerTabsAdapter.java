package app.collage.picker;

import android.content.Context;
import android.content.res.Resources;

import com.sollaren.tribephotoeditor.test.R;

import d.p.c.d0;
import d.p.c.y;

/**
 * Tab titles come from the tab_titles string array and are read once at construction.
 */
public class PickerTabsAdapter extends d0 {

    public String[] titles;

    public PickerTabsAdapter(Context mContext, y fm) {
        super(fm);
        Resources res = mContext.getResources();
        titles = res.getStringArray(R.array.tab_titles);
    }
}
