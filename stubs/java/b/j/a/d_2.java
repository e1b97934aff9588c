package b.j.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Stand-in for the tooltip dialog library (not served), under the names the app calls: shows the
 * content view e in a popup just below the anchor view; a tap anywhere closes it.
 */
public class d_2 {
    public final Dialog dialog;
    /** The content. */
    public View e;
    /** The box that holds the content. */
    public final LinearLayout g;
    /** The whole window around the box. */
    public final RelativeLayout i;
    private View anchor;

    public d_2(Context context) {
        dialog = new Dialog(context);
        i = new RelativeLayout(context);
        g = new LinearLayout(context);
        i.addView(g, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        i.setOnClickListener(v -> dialog.dismiss());
    }

    /** The box's colour. */
    public d_2 g(int color) {
        g.setBackgroundColor(color);
        return this;
    }

    public d_2 i(View anchor) {
        this.anchor = anchor;
        return this;
    }

    /** The side of the anchor; the stand-in always shows the box below it. */
    public d_2 h(int gravity) {
        return this;
    }

    /** Whether the box spans the window's width. */
    public d_2 k(boolean matchParent) {
        g.getLayoutParams().width = matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        return this;
    }

    public d_2 j(int left, int right) {
        ((RelativeLayout.LayoutParams) g.getLayoutParams()).setMargins(left, 0, right, 0);
        return this;
    }

    public void l() {
        g.addView(e);
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        g.setX(at[0]);
        g.setY(at[1] + anchor.getHeight());
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(i);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }
}
