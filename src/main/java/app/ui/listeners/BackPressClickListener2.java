/*
 * Click listener that forwards a tap to the category activity's onBackPressed, so the view acts
 * like the system back action.
 */
package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.CatDataActivity;

public final class BackPressClickListener2 implements View.OnClickListener {
    private final CatDataActivity activity;

    public BackPressClickListener2(CatDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
