/*
 * Click handler that calls MyCreation's onBackPressed, so the click follows the same back path as
 * the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.MyCreation;

// Calls onBackPressed on MyCreation
public final class BackPressClickListener implements View.OnClickListener {
    public final MyCreation activity;

    public BackPressClickListener(MyCreation activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
