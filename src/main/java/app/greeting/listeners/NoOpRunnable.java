package app.greeting.listeners;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

/**
 * Runnable that ignores its callback argument and does nothing when run.
 */
public class NoOpRunnable implements Runnable {

    public NoOpRunnable(ThumbnailActivity2.ThumbnailCallback callback) {
    }

    @Override
    public void run() {
    }
}
