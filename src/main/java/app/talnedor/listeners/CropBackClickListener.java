/*
 * Sends a tap on the crop screen's back control to the activity's onBackPressed, so the on-screen
 * button and the system back key take one path.
 */
package app.talnedor.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.imagecroper.CropActivity;

public final class CropBackClickListener implements View.OnClickListener {
    public final CropActivity cropActivity;

    @Override
    public final void onClick(View v) {
        cropActivity.onBackPressed();
    }

    public CropBackClickListener(CropActivity cropActivity) {
        this.cropActivity = cropActivity;
    }
}
