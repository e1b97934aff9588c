/*
 * Click handler that runs the Draft activity's back handling through onBackPressed; the clicked
 * view is ignored.
 */
package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.Draft;

/**
 * Back button: calls onBackPressed.
 */
public final class DraftBackClickListener implements View.OnClickListener {
    public final Draft activity;

    public DraftBackClickListener(Draft activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
