/*
 * Glide target that passes a loaded bitmap to the activity's applyBackground, labelled
 * "Background" with the file name and path fixed at construction.
 */
package app.greeting.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public class BackgroundBitmapTarget extends SimpleTarget<Bitmap> {
    public final ThumbnailActivity2 activity;
    public final String fileName;
    public final String filePath;
    public BackgroundBitmapTarget(ThumbnailActivity2 activity, String fileName, String filePath) {
        this.activity = activity;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // A null bitmap is skipped, so no background is applied for that load.
        if (bitmap != null) {
            activity.applyBackground(fileName, "Background", bitmap, filePath);
        }
    }
}
