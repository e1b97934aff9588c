package app.ui.listeners;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

// Sets the loading flag, then posts the auto-hide runnable to the handler
public final class PostScrollRunnable implements Runnable {
    public final ThumbnailActivity activity;

    public PostScrollRunnable(ThumbnailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ThumbnailActivity activity = this.activity;
        // The flag is set before posting, so autoHideRunnable already sees isLoading true when the
        // handler runs it.
        activity.isLoading = true;
        activity.handler.post(activity.autoHideRunnable);
    }
}
