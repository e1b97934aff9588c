/*
 * Builds and shows an EasyDialog tooltip attached to the static ThumbnailActivity.hintAnchorView.
 * It inflates the tooltip_hint_help layout and sets a Montserrat Medium typeface on its text. It
 * then sets the colors, anchor position, gravity and margins before calling show.
 */
package app.ui.listeners;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.michael.easydialog.EasyDialog;
import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;
import com.sollaren.tribephotoeditor.test.R;

import java.util.Objects;

// Shows the help hint tooltip anchored to ThumbnailActivity's hint anchor view
public final class ShowTooltipRunnable implements Runnable {
    public final ThumbnailActivity activity;

    public ShowTooltipRunnable(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        Objects.requireNonNull(activity);
        // The anchor is a static field read once here, so it must already hold a laid-out view
        // when this runs.
        ImageView anchorView = ThumbnailActivity.hintAnchorView;
        // Inflating with a null parent means no parent layout params are applied to the root view.
        View tooltipView = activity.getLayoutInflater().inflate(R.layout.tooltip_hint_help, null);
        TextView textView = tooltipView.findViewById(R.id.txthinthelp);
        // The typeface is created from assets on every run; it is not cached.
        textView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/Montserrat-Medium.ttf"));
        EasyDialog tooltip = new EasyDialog(activity);
        // The content view is set before the other setters and before show.
        tooltip.setLayout(tooltipView);
        tooltip.setBackgroundColor(activity.getResources().getColor(R.color.titlecolor));
        tooltip.setLocationByAttachedView(anchorView);
        tooltip.setGravity(8388659);
        tooltip.setMatchParent(false);
        tooltip.setMarginLeftAndRight(15, 15);
        tooltip.setMarginTopAndBottom(0, 0);
        tooltip.setOutsideColor(activity.getResources().getColor(R.color.transparent));
        tooltip.show();
    }
}
