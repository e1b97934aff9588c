/*
 * Click handler that runs FavoriteActivity's back handling by calling onBackPressed; the clicked
 * view is ignored and nothing else changes.
 */
package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.FavoriteActivity;

/**
 * Favorites back: call onBackPressed on the activity.
 */
public final class FavoriteBackClickListener implements View.OnClickListener {
    public final FavoriteActivity activity;

    public FavoriteBackClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
