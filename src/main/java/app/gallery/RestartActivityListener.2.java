package app.gallery;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Try Again" handler that finishes the activity and starts it again with its own intent, so the
 * whole screen reloads.
 */
public final class RestartActivityListener implements DialogInterface.OnClickListener {

    public final ShuffleFragment fragment;

    public RestartActivityListener(ShuffleFragment shuffleFragment) {
        this.fragment = shuffleFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ShuffleFragment shuffleFragment = this.fragment;
        // finish() only schedules teardown, so getIntent() below still returns the intent the
        // activity started with.
        shuffleFragment.activity.finish();
        Activity activity = shuffleFragment.activity;
        activity.startActivity(activity.getIntent());
    }
}
