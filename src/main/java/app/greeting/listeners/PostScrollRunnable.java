package app.greeting.listeners;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public final class PostScrollRunnable implements Runnable {
    public final ThumbnailActivity2 activity;

    public PostScrollRunnable(ThumbnailActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The flag is set before posting, so the scroll runnable sees auto-scrolling on when it
        // runs.
        this.activity.autoScrolling = true;
        this.activity.scrollHandler.post(this.activity.scrollRunnable);
    }
}
