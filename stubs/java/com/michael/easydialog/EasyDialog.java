package com.michael.easydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Stand-in for the EasyDialog tooltip library (not served): shows the content view in a popup just
 * below the anchor view; a tap anywhere closes it.
 */
public class EasyDialog {
    private final Dialog dialog;
    private View contentView;
    /** The box that holds the content. */
    private final LinearLayout llContent;
    /** The whole window around the box. */
    private final RelativeLayout rlOutsideBackground;
    private View anchor;

    public EasyDialog(Context context) {
        dialog = new Dialog(context);
        rlOutsideBackground = new RelativeLayout(context);
        llContent = new LinearLayout(context);
        rlOutsideBackground.addView(llContent, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rlOutsideBackground.setOnClickListener(v -> dialog.dismiss());
    }

    public EasyDialog setLayout(View layout) {
        this.contentView = layout;
        return this;
    }

    /** The box's colour. */
    public EasyDialog setBackgroundColor(int color) {
        llContent.setBackgroundColor(color);
        return this;
    }

    public EasyDialog setLocationByAttachedView(View attachedView) {
        this.anchor = attachedView;
        return this;
    }

    /** The side of the anchor; the stand-in always shows the box below it. */
    public EasyDialog setGravity(int gravity) {
        return this;
    }

    /** Whether the box spans the window's width. */
    public EasyDialog setMatchParent(boolean matchParent) {
        llContent.getLayoutParams().width = matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        return this;
    }

    public EasyDialog setMarginLeftAndRight(int left, int right) {
        ((RelativeLayout.LayoutParams) llContent.getLayoutParams()).setMargins(left, 0, right, 0);
        return this;
    }

    /** Sets the top and bottom margins; the left and right ones become 0. */
    public EasyDialog setMarginTopAndBottom(int top, int bottom) {
        ((RelativeLayout.LayoutParams) llContent.getLayoutParams()).setMargins(0, top, 0, bottom);
        return this;
    }

    /** The colour of the window around the box. */
    public EasyDialog setOutsideColor(int color) {
        rlOutsideBackground.setBackgroundColor(color);
        return this;
    }

    public EasyDialog show() {
        llContent.addView(contentView);
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        llContent.setX(at[0]);
        llContent.setY(at[1] + anchor.getHeight());
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(rlOutsideBackground);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
        return this;
    }
}
