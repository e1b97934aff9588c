package app.ui.adapter;

import android.util.Log;
import android.widget.Toast;

/**
 * Both completion and error set the adapter's finished flag, so its loading state ends either way.
 */
public class StickerDownloadCallback2 implements b.d.d.b_2 {
    public final LoadingListAdapter adapter;

    public StickerDownloadCallback2(LoadingListAdapter loadingListAdapter) {
        this.adapter = loadingListAdapter;
    }

    @Override
    public void a() {
        this.adapter.finished = true;
        this.adapter.a_4.b();
        Log.e("StickerAdapter", "onDownloadComplete: ");
    }

    @Override
    public void b(b.d.c.a error) {
        // The error path also shows a short network-error toast.
        this.adapter.finished = true;
        Log.e("StickerAdapter", "onError: ");
        this.adapter.a_4.b();
        Toast.makeText(this.adapter.context, "Network Error", Toast.LENGTH_SHORT).show();
    }
}
