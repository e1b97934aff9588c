package app.gallery;

import android.app.Activity;
import android.content.DialogInterface;

public final class RestartActivityListener
  implements DialogInterface.OnClickListener {
    public final ShufflePosterFragment owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Restarts the screen by finishing the activity and relaunching it with its own intent.
        this.owner.activity.finish();
        Activity activity = this.owner.activity;
        activity.startActivity(activity.getIntent());
    }

    public RestartActivityListener(ShufflePosterFragment owner) {
        this.owner = owner;
    }
}
