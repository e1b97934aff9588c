package app.ui.listeners;

import b.h.b.c.a;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;

import java.util.Objects;

/**
 * Moves the scroll view's Y if the start and end y coordinates differ.
 */
public final class ToolbarOffsetRunnable implements Runnable {
    public final ThumbnailActivity activity;
    public final float startY;
    public final float endY;

    public ToolbarOffsetRunnable(ThumbnailActivity activity, float startY, float endY) {
        this.activity = activity;
        this.startY = startY;
        this.endY = endY;
    }

    /**
     * Uses an exact float comparison, so equal start and end leave the scroll view untouched.
     */
    @Override
    public void run() {
        ThumbnailActivity thumbnail = activity;
        float sy = startY;
        float ey = endY;
        Objects.requireNonNull(thumbnail);
        if (sy != ey) {
            // New Y is pendingRotation minus a.k(thumbnail, 50).
            thumbnail.scrollView.setY(thumbnail.pendingRotation - a.k(thumbnail, 50.0f));
        }
    }
}
