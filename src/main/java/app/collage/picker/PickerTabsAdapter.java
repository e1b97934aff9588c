package app.collage.picker;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sollaren.tribephotoeditor.test.R;

/**
 * Tab titles come from the tab_titles string array and are read once at construction. Each tab
 * shows the device's image grid.
 */
public class PickerTabsAdapter extends FragmentPagerAdapter {

    public String[] titles;

    public PickerTabsAdapter(Context context, FragmentManager fm) {
        super(fm);
        Resources res = context.getResources();
        titles = res.getStringArray(R.array.tab_titles);
    }

    @Override
    public Fragment getItem(int position) {
        return new PickerGalleryFragment();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
