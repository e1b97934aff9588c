/*
 * Resets the manual editor's image view to zoom level 1.0 and applies it. This happens only when
 * editMode is 0, the same guard the apply, undo and redo listeners use.
 */
package app.talnedor.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.imagecroper.ManualTalneDorActivity;
import com.sollaren.graduationphotoeditor.imagecroper.views.TouchImageView;

public final class ResetZoomClickListener implements View.OnClickListener {
    public final ManualTalneDorActivity manualActivity;

    @Override
    public final void onClick(View view) {

                    ManualTalneDorActivity manualActivity = this.manualActivity;
                    if (manualActivity.editMode == 0) {
                        // back to the unzoomed view
                        TouchImageView touchImageView = manualActivity.touchImageView;
                        // The value 1.0 is written straight into the view's zoomLevel field, and
                        // then applyZoom is called on the same view.
                        touchImageView.zoomLevel = 1.0F;
                        touchImageView.applyZoom();
                    }


    }

    public ResetZoomClickListener(ManualTalneDorActivity manualActivity) {
        this.manualActivity = manualActivity;
    }
}
