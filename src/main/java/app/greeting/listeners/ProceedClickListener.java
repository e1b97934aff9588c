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
        Dialog dialog2 = this.dialog;
        thumbnailActivity2.clearSelection();
        thumbnailActivity2.hideControls();
        // In these calls, 8 is View.GONE and 0 is View.VISIBLE.
        thumbnailActivity2.toolPanel.setVisibility(8);
        thumbnailActivity2.colorPanel.setVisibility(8);
        thumbnailActivity2.optionsPanel.setVisibility(8);
        thumbnailActivity2.resetPanels();
        // The sticker panel slides down only if it was still visible at this point.
        if (thumbnailActivity2.stickerPanel.getVisibility() == 0) {
            thumbnailActivity2.stickerPanel.startAnimation(thumbnailActivity2.slideDownAnimation);
            thumbnailActivity2.stickerPanel.setVisibility(8);
        }
        if (thumbnailActivity2.colorPanel.getVisibility() == 0) {
            thumbnailActivity2.colorPanel.startAnimation(thumbnailActivity2.slideDownAnimation);
            thumbnailActivity2.colorPanel.setVisibility(8);
        }
        if (thumbnailActivity2.toolPanel.getVisibility() == 0) {
            thumbnailActivity2.toolPanel.startAnimation(thumbnailActivity2.slideDownAnimation);
            thumbnailActivity2.toolPanel.setVisibility(8);
        }
        // The toast uses the static instance, not this activity. 0 is Toast.LENGTH_SHORT.
        Toast.makeText(ThumbnailActivity2.instance, "Please wait", 0).show();
        // The export runs on a new thread. The dialog is dismissed right after the thread starts,
        // without waiting for the export.
        new Thread(new SaveTemplateRunnable(thumbnailActivity2)).start();
        dialog2.dismiss();
    }
}
