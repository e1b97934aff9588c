package app.ui.adapter;

import android.util.Log;
import android.widget.Toast;

/**
 * Both outcomes clear canDownload, so the next sticker tap is accepted again.
 */
class StickerDownloadCallback implements b.d.d.b_2 {
    private final BackgroundThumbAdapter owner;

    StickerDownloadCallback(BackgroundThumbAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.canDownload = true;
        owner.notifyDataSetChanged();
    }

    @Override
    public void b(b.d.c.a error) {
        owner.canDownload = true;
        owner.notifyDataSetChanged();
        error.printStackTrace();
        Log.d("error downloading", "" + error.a);
        Toast.makeText(owner.context, "Network Error", Toast.LENGTH_SHORT).show();
    }

}
