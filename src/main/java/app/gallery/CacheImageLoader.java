/*
 * Downloads an image for GridFragment2 through the app's Volley queue while a progress dialog that
 * cannot be cancelled is shown. It hands the result to CachedImageListener together with a cache
 * folder and the item's index. The folder is "cachefolder" under the external media directory on
 * the primary emulated storage, if external storage is mounted and such a directory exists.
 * Otherwise it is the app's internal cache directory. On a request error, DismissErrorListener
 * closes the dialog.
 */
package app.gallery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;

import com.android.volley.toolbox.ImageRequest;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.tribephotoeditor.test.R;

import java.io.File;
import java.util.Objects;

import app.paging.QuadConsumer;

public final class CacheImageLoader implements QuadConsumer {
    public final GridFragment2 host;

    @Override
    public final void accept(Object item, Object position, Object url, Object activityObject) {
        GridFragment2 fragment = this.host;
        Integer index = (Integer) position;
        String imageUrl = (String) url;
        Activity activity = (Activity) activityObject;
        Objects.requireNonNull(fragment);

        // The dialog is shown before the request is queued and is passed to both result listeners;
        // the error path closes it in DismissErrorListener.
        final ProgressDialog pDialog = new ProgressDialog(fragment.getContext());
        pDialog.setMessage(fragment.getResources().getString(R.string.plzwait));
        int j = 0;
        pDialog.setCancelable(false);
        pDialog.show();

        Context ctx = fragment.getContext();

        File file = null;
        // j walks getExternalMediaDirs. If no entry has the emulated-storage path, or any lookup
        // throws, the labeled block is left with file still null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            findMediaDir:
            {
                try {
                    // look for the media dir on the primary emulated storage
                    while (j < ctx.getExternalMediaDirs().length && !ctx.getExternalMediaDirs()[j].getAbsolutePath()
                            .startsWith("/storage/emulated/0/Android/media/")) {
                        j++;
                    }
                    if (j == ctx.getExternalMediaDirs().length) {
                        break findMediaDir;
                    }
                    file = new File(ctx.getExternalMediaDirs()[j], "cachefolder");
                } catch (Exception ignored) {
                    break findMediaDir;
                }
                try {
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                } catch (Exception ignored) {
                }
            }
            // mkdirs is tried again outside the block if the first attempt did not leave a
            // directory.
            if (file != null && !file.isDirectory()) {
                file.mkdirs();
            }
        }
        // fall back to the internal cache dir
        File cacheDir = (file == null || !file.isDirectory()) ? ctx.getCacheDir() : file;

        // A max width and height of zero ask Volley to decode the image at its full size.
        MyApplication.getInstance().addToRequestQueue(new ImageRequest(imageUrl,
                new CachedImageListener(fragment, pDialog, cacheDir, index), 0, 0, null,
                new DismissErrorListener(pDialog)));
    }

    public CacheImageLoader(GridFragment2 fragment) {
        host = fragment;
    }
}
