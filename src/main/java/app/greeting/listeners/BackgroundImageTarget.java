/*
 * Glide target that first records the delivered bitmap in the activity's shared static
 * loadedBackground field, then applies it as the "Background" with the file name and path given at
 * construction.
 */
package app.greeting.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

public class BackgroundImageTarget extends SimpleTarget<Bitmap> {
    public final ThumbnailActivity2 activity;
    public final String fileName;
    public final String filePath;
    public BackgroundImageTarget(ThumbnailActivity2 activity, String fileName, String filePath) {
        this.activity = activity;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // Stored before the null check, so a null result also overwrites the shared field.
        ThumbnailActivity2.loadedBackground = bitmap;
        if (bitmap != null) {
            activity.applyBackground(fileName, "Background", bitmap, filePath);
        }
    }
}
