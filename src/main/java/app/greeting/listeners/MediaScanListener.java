package app.greeting.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Hears the media scan of a saved card: the scanner has listed the file, so galleries show it.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanListener INSTANCE = new MediaScanListener();

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d("ThumbnailActivity2", "Scanned " + path + " as " + uri);
    }
}
