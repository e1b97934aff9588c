/*
 * Dialog button that readies the ThumbnailActivity canvas for saving. It centres the canvas, hides
 * the side panel and the colour, text, background, effect and filter panels, clears element
 * borders and slides out a still-visible bottom toolbar. It then shows a wait toast, starts
 * TemplateSaveTask on a new thread and dismisses the dialog.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

/**
 * Hides toolbars and panels, then runs the template save task on a new thread.
 */
public final class HideToolbarsClickListener implements View.OnClickListener {
    public final ThumbnailActivity activity;
    public final Dialog dialog;

    public HideToolbarsClickListener(ThumbnailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ThumbnailActivity thumbnail = activity;

        // All centring and hiding happen on the click's thread before the save thread starts
        // below.
        thumbnail.scrollCanvasToCenter();
        thumbnail.hideSidePanel();
        thumbnail.colorPanel.setVisibility(View.GONE);
        thumbnail.textPanel.setVisibility(View.GONE);
        thumbnail.backgroundLayout.setVisibility(View.GONE);
        thumbnail.effectPanel.setVisibility(View.GONE);
        thumbnail.filterPanel.setVisibility(View.GONE);
        thumbnail.clearElementBorders();

        if (thumbnail.bottomToolbar.getVisibility() == View.VISIBLE) {
            thumbnail.bottomToolbar.startAnimation(thumbnail.slideOutAnimation);
            thumbnail.bottomToolbar.setVisibility(View.GONE);
        }
        if (thumbnail.effectPanel.getVisibility() == View.VISIBLE) {
            thumbnail.effectPanel.startAnimation(thumbnail.slideOutAnimation);
            thumbnail.effectPanel.setVisibility(View.GONE);
        }
        if (thumbnail.textPanel.getVisibility() == View.VISIBLE) {
            thumbnail.textPanel.startAnimation(thumbnail.slideOutAnimation);
            thumbnail.textPanel.setVisibility(View.GONE);
        }

        // The toast uses the static ThumbnailActivity.instance, not the captured activity.
        Toast.makeText(ThumbnailActivity.instance, "Please wait", Toast.LENGTH_SHORT).show();
        new Thread(new TemplateSaveTask(thumbnail)).start();
        // The dialog closes right after the thread starts; the click does not wait for the save to
        // finish.
        dialog.dismiss();
    }
}
