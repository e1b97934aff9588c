package app.greeting.listeners;

import android.graphics.Bitmap;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

/**
 * Like BackgroundImageTarget, but it does not store the bitmap in loadedBackground. A null result
 * is ignored.
 */
public class BackgroundBitmapTarget extends b.e.a.s.k.g_2 {
    public final ThumbnailActivity2 activity;
    public final String fileName;
    public final String filePath;
    public BackgroundBitmapTarget(ThumbnailActivity2 activity, String fileName, String filePath) {
        this.activity = activity;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    @Override
    public void b(Object resource, b.e.a.s.l.d_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        if (bitmap != null) {
            activity.applyBackground(fileName, "Background", bitmap, filePath);
        }
    }
}
