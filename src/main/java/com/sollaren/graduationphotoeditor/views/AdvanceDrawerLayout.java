package com.sollaren.graduationphotoeditor.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.collage.drawer.DrawerSettleRunnable;
import app.collage.drawer.DrawerStateListener;

/**
 * A drawer layout whose drawers, where the effect is on, push the content aside as they open: the
 * content shrinks, moves beside the drawer and takes rounded corners.
 */
public class AdvanceDrawerLayout extends DrawerLayout {
    /** The corner radius in dp for each absolute drawer gravity whose effect is on. */
    private final SparseArray<Float> radii = new SparseArray<>();
    private View drawerView;

    public AdvanceDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new DrawerStateListener(this));
    }

    /** Turns the effect on for the drawer at this gravity. */
    public void enableCustomBehavior(int gravity) {
        int side = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this));
        if (radii.get(side) == null) {
            radii.put(side, 0f);
        }
        setScrimColor(Color.TRANSPARENT);
    }

    /** The corner radius in dp that the content takes when the drawer at this gravity is open. */
    public void setDrawerEffect(int gravity, float radius) {
        int side = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this));
        radii.put(side, radius);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (sideOf(child) == side) {
                setDrawerView(child);
                post(new DrawerSettleRunnable(this, child));
            }
        }
    }

    public void setDrawerView(View drawerView) {
        this.drawerView = drawerView;
    }

    /** Places the content for the drawer opened this far (0 closed, 1 open). */
    public void applySlideOffset(View drawer, float slideOffset) {
        Float radius = radii.get(sideOf(drawer));
        if (radius == null) {
            return;
        }
        float cornerPx = radius * getResources().getDisplayMetrics().density * slideOffset;
        int direction = sideOf(drawer) == Gravity.LEFT ? 1 : -1;
        for (int i = 0; i < getChildCount(); i++) {
            View content = getChildAt(i);
            if (sideOf(content) != Gravity.NO_GRAVITY) {
                continue;
            }
            float scale = 1f - 0.2f * slideOffset;
            content.setScaleX(scale);
            content.setScaleY(scale);
            content.setTranslationX(direction * (drawer.getWidth() * slideOffset - content.getWidth() * (1f - scale) / 2f));
            content.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerPx);
                }
            });
            content.setClipToOutline(cornerPx > 0);
        }
    }

    private int sideOf(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        return GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this)) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }
}
