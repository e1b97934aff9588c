package app.ui.listeners;

import app.ads2.AppUtils;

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
            // New Y is pendingRotation minus AppUtils.dpToPx(thumbnail, 50).
            thumbnail.scrollView.setY(thumbnail.pendingRotation - AppUtils.dpToPx(thumbnail, 50.0f));
        }
    }
}
