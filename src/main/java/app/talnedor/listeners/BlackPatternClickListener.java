/*
 * Changes the backdrop behind the manual editor's image to the black_pattern drawable by setting
 * it as patternView's background. The other pattern listeners set their backdrops on the same
 * view.
 */
package app.talnedor.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.imagecroper.ManualTalneDorActivity;
import com.sollaren.tribephotoeditor.test.R;

public final class BlackPatternClickListener  implements View.OnClickListener{
    public final ManualTalneDorActivity manualActivity;

    @Override
    public final void onClick(View v) {
        manualActivity.patternView.setBackgroundResource(R.drawable.black_pattern);
    }

    public BlackPatternClickListener(ManualTalneDorActivity manualActivity) {
        this.manualActivity = manualActivity;
    }
}
