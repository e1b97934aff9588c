package app.collage.drawer;

import android.view.View;

import com.sollaren.graduationphotoeditor.views.AdvanceDrawerLayout;

/**
 * Only slide changes are forwarded to the layout. The other three callbacks do nothing.
 */
public final class DrawerStateListener implements d.m.b.a.d_2 {
    public final AdvanceDrawerLayout drawerLayout;

    @Override
    public void b(View drawerView, float slideOffset) {
        // Set before x runs, so the layout holds this drawer view when the offset is applied.
        this.drawerLayout.setDrawerView(drawerView);
        this.drawerLayout.x(drawerView, slideOffset);
    }

    @Override
    public void c(View drawerView) {
    }

    @Override
    public void d(View drawerView) {
    }

    @Override
    public void a(int newState) {
    }

    public DrawerStateListener(AdvanceDrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }
}
