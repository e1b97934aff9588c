package app.greeting.listeners;

import android.graphics.Bitmap;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;

/**
 * Image-load target that stores the bitmap in ThumbnailActivity2.loadedBackground and then applies
 * it.
 */
public class BackgroundImageTarget extends b.e.a.s.k.g_2 {
    public final ThumbnailActivity2 activity;
    public final String fileName;
    public final String filePath;
    public BackgroundImageTarget(ThumbnailActivity2 activity, String fileName, String filePath) {
        this.activity = activity;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    @Override
    public void b(Object resource, b.e.a.s.l.d_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        // The bitmap is stored even when null, which clears any earlier stored bitmap.
        ThumbnailActivity2.loadedBackground = bitmap;
        if (bitmap != null) {
            activity.applyBackground(fileName, "Background", bitmap, filePath);
        }
    }
}
