/*
 * Reports the end of a sticker download to the LoadingListAdapter and refreshes all of its rows
 * after both success and failure; a failure also shows a "Network Error" toast.
 */
package app.ui.adapter;

import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

/**
 * Both completion and error set the adapter's canDownload flag, so its loading state ends either
 * way.
 */
public class StickerDownloadCallback2 implements DownloadListener {
    public final LoadingListAdapter adapter;

    public StickerDownloadCallback2(LoadingListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDownloadComplete() {
        this.adapter.canDownload = true;
        // Rebinds every row so each item can show the finished download.
        this.adapter.notifyDataSetChanged();
        Log.e("StickerAdapter", "onDownloadComplete: ");
    }

    @Override
    public void onError(ANError error) {
        this.adapter.canDownload = true;
        Log.e("StickerAdapter", "onError: ");
        this.adapter.notifyDataSetChanged();
        // The toast uses the adapter's context, so that context must still be usable when the
        // error arrives.
        Toast.makeText(this.adapter.context, "Network Error", Toast.LENGTH_SHORT).show();
    }
}
