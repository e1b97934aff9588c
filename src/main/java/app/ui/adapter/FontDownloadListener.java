package app.ui.adapter;

import android.util.Log;
import android.widget.Toast;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;

/**
 * Download result for FontAdapter. Both outcomes set ready back to true so another download can
 * start.
 */
public class FontDownloadListener implements DownloadListener {
    public final FontAdapter adapter;

    public FontDownloadListener(FontAdapter adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onDownloadComplete() {
        adapter.ready = true;
        // The refresh lets getView find the new file and hide its icon.
        adapter.notifyDataSetChanged();
        Log.e("FontAdapter", "onDownloadComplete: ");
    }

    @Override
    public void onError(ANError error) {
        adapter.ready = true;
        // The refresh hides the row's progress bar; the icon stays for another try.
        adapter.notifyDataSetChanged();
        Log.e("FontAdapter", "onError: ");
        Toast.makeText(adapter.activity, "Network Error", Toast.LENGTH_SHORT).show();
    }


}
