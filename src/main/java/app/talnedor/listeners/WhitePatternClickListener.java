/*
 * Sets the manual editor's patternView background to the white_pattern drawable. The black and
 * plain pattern listeners set the other two backdrops on the same view.
 */
package app.talnedor.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.imagecroper.ManualTalneDorActivity;
import com.sollaren.tribephotoeditor.test.R;

public final class WhitePatternClickListener  implements View.OnClickListener{
    public final ManualTalneDorActivity manualActivity;

    @Override
    public final void onClick(View v) {
        manualActivity.patternView.setBackgroundResource(R.drawable.white_pattern);
    }

    public WhitePatternClickListener(ManualTalneDorActivity manualActivity) {
        this.manualActivity = manualActivity;
    }
}
