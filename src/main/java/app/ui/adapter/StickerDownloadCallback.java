/*
 * Finishes a sticker download started from the background thumbnail adapter. Success and error
 * both set canDownload back to true, which reopens the one-at-a-time gate, and redraw every row.
 * An error also logs its detail and shows a network error toast.
 */
package app.ui.adapter;

import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

class StickerDownloadCallback implements DownloadListener {
    private final BackgroundThumbAdapter owner;

    StickerDownloadCallback(BackgroundThumbAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadComplete() {
        owner.canDownload = true;
        owner.notifyDataSetChanged();
    }

    @Override
    public void onError(ANError error) {
        owner.canDownload = true;
        owner.notifyDataSetChanged();
        error.printStackTrace();
        Log.d("error downloading", "" + error.getErrorDetail());
        Toast.makeText(owner.context, "Network Error", Toast.LENGTH_SHORT).show();
    }

}
