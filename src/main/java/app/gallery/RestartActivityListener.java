package app.gallery;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "Try Again" handler of the Shuffle and Premium tabs. It finishes the activity and starts it again
 * with its own intent, so the whole screen reloads.
 */
public final class RestartActivityListener implements DialogInterface.OnClickListener {
    public final ShuffleFragment fragment;
    public final ShufflePosterFragment owner;

    public RestartActivityListener(ShuffleFragment shuffleFragment) {
        this.fragment = shuffleFragment;
        this.owner = null;
    }

    public RestartActivityListener(ShufflePosterFragment owner) {
        this.fragment = null;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // finish() only schedules teardown, so getIntent() below still returns the intent the
        // activity started with.
        Activity activity = this.fragment != null ? this.fragment.activity : this.owner.activity;
        activity.finish();
        activity.startActivity(activity.getIntent());
    }
}
