/*
 * Switches the bottom navigation between two fragments held by the card activity. It hides the
 * fragment currently shown and shows the target in one transaction, then records the target as
 * currentFragment. The next tap reads currentFragment to know which fragment to hide, so it has to
 * be updated after each switch.
 */
package app.greeting.listeners;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sollaren.graduationphotoeditor.greeting.GreetingCardActivity;
import com.sollaren.tribephotoeditor.test.R;

public final class NavItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final GreetingCardActivity activity;

    public NavItemSelectedListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        GreetingCardActivity cardActivity = this.activity;
        boolean selected;
        // navTop shows the list fragment and the other item the home fragment. Returning true marks
        // the tapped item as selected.
        if (item.getItemId() != R.id.navTop) {
            // Any item id other than navTop lands here, not only a single home item.
            Fragment fragment = cardActivity.homeFragment;
            FragmentManager fragmentManager = cardActivity.fragmentManager;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(cardActivity.currentFragment);
            transaction.show(fragment);
            // commit schedules the transaction instead of running it at once, so currentFragment
            // changes before the switch is visible.
            transaction.commit();
            cardActivity.currentFragment = fragment;
            selected = true;
        } else {
            Fragment fragment = cardActivity.listFragment;
            FragmentManager fragmentManager = cardActivity.fragmentManager;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(cardActivity.currentFragment);
            transaction.show(fragment);
            transaction.commit();
            cardActivity.currentFragment = fragment;
            selected = true;
        }
        return selected;
    }
}
