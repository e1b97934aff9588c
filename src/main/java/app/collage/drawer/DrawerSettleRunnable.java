package app.collage.drawer;

import android.view.View;

import com.sollaren.graduationphotoeditor.views.AdvanceDrawerLayout;

/**
 * Passes applySlideOffset an offset of exactly 1 or 0 for the drawer view, chosen by whether it is open, never an
 * in-between value.
 */
public final class DrawerSettleRunnable implements Runnable {
    public final AdvanceDrawerLayout drawerLayout;
    public final View drawerView;

    @Override
    public final void run() {
        final AdvanceDrawerLayout layout = this.drawerLayout;
        final View view = this.drawerView;
        layout.applySlideOffset(view, layout.isDrawerOpen(view) ? 1 : 0);
    }

    public DrawerSettleRunnable(AdvanceDrawerLayout drawerLayout, View drawerView) {
        this.drawerLayout = drawerLayout;
        this.drawerView = drawerView;
    }
}
