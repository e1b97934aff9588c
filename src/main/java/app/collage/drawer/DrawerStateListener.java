/*
 * Forwards each drawer slide to the owning AdvanceDrawerLayout: it first records which drawer view
 * is moving and then passes on the raw slide offset. Opened, closed and state-change events are
 * received but do nothing.
 */
package app.collage.drawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.sollaren.graduationphotoeditor.views.AdvanceDrawerLayout;

public final class DrawerStateListener implements DrawerLayout.DrawerListener {
    public final AdvanceDrawerLayout drawerLayout;

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        this.drawerLayout.setDrawerView(drawerView);
        this.drawerLayout.applySlideOffset(drawerView, slideOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    /**
     * Keeps the layout that every slide event is forwarded to.
     */
    public DrawerStateListener(AdvanceDrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }
}
