/*
 * Handles the confirm button of a dialog. It calls the activity's clearSelection, hideControls and
 * resetPanels and hides the editing panels. It then starts saving the template on a new thread and
 * closes the dialog.
 */
package app.greeting.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class ProceedClickListener implements View.OnClickListener {
    public final ThumbnailActivity2 activity;
    public final Dialog dialog;

    public ProceedClickListener(ThumbnailActivity2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ThumbnailActivity2 thumbnailActivity2 = this.activity;
        thumbnailActivity2.clearSelection();
        thumbnailActivity2.hideControls();
        thumbnailActivity2.toolPanel.setVisibility(View.GONE);
        thumbnailActivity2.colorPanel.setVisibility(View.GONE);
        thumbnailActivity2.optionsPanel.setVisibility(View.GONE);
        thumbnailActivity2.resetPanels();
        // A visible sticker panel plays the slide-down animation before it is hidden.
        if (thumbnailActivity2.stickerPanel.getVisibility() == View.VISIBLE) {
            thumbnailActivity2.stickerPanel.startAnimation(thumbnailActivity2.slideDownAnimation);
            thumbnailActivity2.stickerPanel.setVisibility(View.GONE);
        }
        if (thumbnailActivity2.colorPanel.getVisibility() == View.VISIBLE) {
            thumbnailActivity2.colorPanel.startAnimation(thumbnailActivity2.slideDownAnimation);
            thumbnailActivity2.colorPanel.setVisibility(View.GONE);
        }
        if (thumbnailActivity2.toolPanel.getVisibility() == View.VISIBLE) {
            thumbnailActivity2.toolPanel.startAnimation(thumbnailActivity2.slideDownAnimation);
            thumbnailActivity2.toolPanel.setVisibility(View.GONE);
        }
        // The toast uses the static instance, not this activity.
        Toast.makeText(ThumbnailActivity2.instance, "Please wait", Toast.LENGTH_SHORT).show();
        // Saving runs off the main thread; the dialog is dismissed right after the thread starts,
        // without waiting for the save to finish.
        new Thread(new SaveTemplateRunnable(thumbnailActivity2)).start();
        dialog.dismiss();
    }
}
