/*
 * Maps bottom-navigation selections in MainActivity to one of four fragments held by the activity
 * and passes the chosen one to switchFragment. Returning true tells the navigation view to mark
 * the item as selected.
 */
package app.ui.listeners;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sollaren.graduationphotoeditor.activity.MainActivity;
import com.sollaren.tribephotoeditor.test.R;

import java.util.Objects;

public final class MainBottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainBottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        int itemId = item.getItemId();
        Fragment fragment;
        // navTop picks homeFragment, navnew shuffleFragment, navTrend trendingFragment, and
        // navPrem shufflePosterFragment.
        if (itemId == R.id.navTop) {
            fragment = mainActivity.homeFragment;
        } else if (itemId == R.id.navnew) {
            fragment = mainActivity.shuffleFragment;
        } else if (itemId == R.id.navTrend) {
            fragment = mainActivity.trendingFragment;
        } else if (itemId == R.id.navPrem) {
            fragment = mainActivity.shufflePosterFragment;
        } else {
            // An unrecognised id still shows homeFragment, but returns false, so the tapped item
            // is not marked as selected.
            mainActivity.switchFragment(mainActivity.homeFragment);
            return false;
        }
        mainActivity.switchFragment(fragment);

        return true;
    }
}
