package app.greeting.listeners;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sollaren.graduationphotoeditor.greeting.GreetingCardActivity;
import com.sollaren.tribephotoeditor.test.R;

import d.p.c.a;

public final class NavItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final GreetingCardActivity activity;

    public NavItemSelectedListener(GreetingCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem p0) {
        GreetingCardActivity cardActivity = this.activity;
        boolean selected;
        // Both branches show the list fragment. Only navTop returns true, so the bottom bar marks
        // only that item as selected.
        if (p0.getItemId() != R.id.navTop) {
            Fragment fragment = cardActivity.listFragment;
            d.p.c.y fragmentManager = cardActivity.fragmentManager;
            a transaction = new a(fragmentManager);
            transaction.q(cardActivity.currentFragment);
            transaction.j(fragment);
            transaction.d();
            // currentFragment is updated after the commit, so the next switch acts on the fragment
            // shown now.
            cardActivity.currentFragment = fragment;
            selected = false;
        } else {
            Fragment fragment = cardActivity.listFragment;
            d.p.c.y fragmentManager = cardActivity.fragmentManager;
            a transaction = new a(fragmentManager);
            transaction.q(cardActivity.currentFragment);
            transaction.j(fragment);
            transaction.d();
            cardActivity.currentFragment = fragment;
            selected = true;
        }
        return selected;
    }
}
