/*
 * Flips the manual editor's alphaVisible flag and shows its state through toggleAlphaButton's
 * opacity. No view is invalidated here.
 */
package app.talnedor.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.imagecroper.ManualTalneDorActivity;

public final class ToggleAlphaClickListener  implements View.OnClickListener{
    public final ManualTalneDorActivity manualActivity;

    @Override
    public final void onClick(View view) {
        ManualTalneDorActivity manualActivity = this.manualActivity;
        // Each tap alternates the flag. A true flag becomes false and the button dims to 0.55; a
        // false flag becomes true and the button returns to 1.0.
        if (manualActivity.alphaVisible) {
            manualActivity.alphaVisible = false;

            manualActivity.toggleAlphaButton.setAlpha(0.55f);

        } else {
            manualActivity.alphaVisible = true;

            manualActivity.toggleAlphaButton.setAlpha(1.0f);
        }

    }

    public ToggleAlphaClickListener(ManualTalneDorActivity manualActivity) {
        this.manualActivity = manualActivity;
    }
}
