/*
 * Click listener that flips the activity's currentPage: from 0 it goes to 1 and shows fontGrid,
 * and from 1 it goes to 0 and shows patternList.
 */
package app.ui.listeners;

import android.view.View;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

/**
 * Toggles currentPage between 0 and 1. Exactly one of fontGrid and patternList is shown
 * afterwards.
 */
public final class ThumbnailToggleClick implements View.OnClickListener {
    public final ThumbnailActivity activity;

    public ThumbnailToggleClick(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ThumbnailActivity thumbnailActivity = this.activity;
        int page = thumbnailActivity.currentPage;

        // Any other currentPage value, such as 2, matches neither branch, so the click changes
        // neither the page nor visibility.
        if (page == 0) {
            thumbnailActivity.currentPage = 1;
            thumbnailActivity.fontGrid.setVisibility(View.VISIBLE);
            thumbnailActivity.patternList.setVisibility(View.GONE);
        } else if (page == 1) {
            thumbnailActivity.currentPage = 0;
            thumbnailActivity.patternList.setVisibility(View.VISIBLE);
            thumbnailActivity.fontGrid.setVisibility(View.GONE);
        }
    }
}
