/*
 * Handles a tap on a background item. An empty url passes the list straight to the activity's
 * onBackgroundsLoaded with 1; otherwise it shows a non-cancelable wait dialog, picks a folder and
 * queues a Volley ImageRequest whose listeners save the bitmap or dismiss the dialog.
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
import java.util.ArrayList;

import app.paging.QuadConsumer;

public final class ImageDownloadCallback
  implements QuadConsumer {
    public final MainFragment owner;

    @Override
    public final void accept(Object item, Object listObject, Object urlObject, Object activityObject) {
        ArrayList list = (ArrayList) listObject;
        String url = (String) urlObject;
        Activity activity = (Activity) activityObject;
        MainFragment fragment = this.owner;
        // equals is called on url, so a null url throws here.
        if (url.equals("")) {
            fragment.callback.onBackgroundsLoaded(list, 1);
        } else {
            ProgressDialog dialog = new ProgressDialog(fragment.getContext());
            dialog.setMessage(fragment.getResources().getString(R.string.plzwait));
            dialog.setCancelable(false);
            dialog.show();
            Context context = fragment.getContext();
            String state = Environment.getExternalStorageState();
            File cacheFolder = null;
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                try {
                    // look for the media dir on the primary emulated storage
                    int i = 0;
                    // i ends at the array length when no dir matches, which the check below treats
                    // as not found; a null entry makes getAbsolutePath throw, the empty catch
                    // absorbs it, and cacheFolder stays null.
                    for (; i < context.getExternalMediaDirs().length; i++) {
                        if (context.getExternalMediaDirs()[i].getAbsolutePath().startsWith("/storage/emulated/0/Android/media/")) {
                            break;
                        }
                    }
                    if (i != context.getExternalMediaDirs().length) {
                        cacheFolder = new File(context.getExternalMediaDirs()[i], "cachefolder");

                        if (!cacheFolder.exists()) {
                            cacheFolder.mkdirs();
                        }
                    }
                } catch (Exception e) {
                }
                // Runs when cacheFolder exists as a path but is not a directory, such as when the
                // mkdirs above failed.
                if (cacheFolder != null && !cacheFolder.isDirectory()) {
                    cacheFolder.mkdirs();
                }
            }
            File directory = cacheFolder;
            // Falls back to the app's internal cache dir when storage is not mounted, no media dir
            // matched, or the folder still is not a directory.
            if (cacheFolder == null || !cacheFolder.isDirectory())
                directory = context.getCacheDir();
            // A max width and height of 0 leave the downloaded bitmap unscaled.
            MyApplication.getInstance().addToRequestQueue(new ImageRequest(url, new BitmapSaveListener(fragment, dialog, directory), 0, 0, null, new DismissDialogErrorListener(dialog)));
        }
    }

    public ImageDownloadCallback(MainFragment owner) {
        this.owner = owner;
    }
}
