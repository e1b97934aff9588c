/*
 * Saves the editor's background bitmap as a timestamped PNG or JPEG in an app media folder, then
 * hands off to the ad-and-share step. It runs off the main thread: UI work is posted to the main
 * looper, both on the early-exit path and after saving. The write, the media scan and the
 * broadcast sit in one try, so a failed write still leads to the share step with
 * activity.imagePath already set.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.tribephotoeditor.test.R;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveImageRunnable implements Runnable {
    private final ThumbnailActivity activity;
    /**
     * Chooses both the file extension and the compression format, so the name and the content
     * always match.
     */
    private final boolean savePng;
    private final ProgressDialog progressDialog;
    private final AdAdmob_ads adHelper;

    public SaveImageRunnable(ThumbnailActivity activity, boolean savePng, ProgressDialog progressDialog, AdAdmob_ads adHelper) {
        this.activity = activity;
        this.savePng = savePng;
        this.progressDialog = progressDialog;
        this.adHelper = adHelper;
    }

    @Override
    public void run() {
        try {
            // The context comes from the static host activity, while the toasts, the file provider
            // and the broadcasts below use the stored activity.
            Context context = ThumbnailActivity.hostActivity;
            File filedir = null;
            try {
                boolean found = false;
                // Only a media dir under the primary shared storage is used, with a "Thumbnail
                // Design" subfolder.
                for (int i = 0; i < context.getExternalMediaDirs().length; i++) {
                    File mediaDir = context.getExternalMediaDirs()[i];
                    if (mediaDir.getAbsolutePath().startsWith(Environment.getExternalStorageDirectory() + "/Android/media/")) {
                        filedir = new File(context.getExternalMediaDirs()[i], "Thumbnail Design");
                        found = true;
                        break;
                    }
                }
                // found is true only when filedir was assigned, so this check keeps mkdirs from
                // being called on null.
                if (found && !filedir.exists()) {
                    filedir.mkdirs();
                }
            } catch (Exception e) {
                // swallow
            }

            // If the folder cannot be found or made, a toast is shown, the wait dialog closes and
            // nothing is saved or shared.
            if (filedir == null || (!filedir.exists() && !filedir.mkdirs())) {
                Log.d("", "Can't create directory to save image.");
                // This runs on a worker thread: the toast and the dialog belong to the main one.
                new Handler(Looper.getMainLooper()).post(() -> {
                    Toast.makeText(this.activity.getApplicationContext(), activity.getResources().getString(R.string.create_dir_err),
                            Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                });
                return;
            } else {
                // For example, when the clock reads 1234 ms and savePng is false, the name is
                // Photo_1234.jpg; two saves clash only if they start in the same millisecond.
                String imgName = "Photo_" + System.currentTimeMillis() + (savePng ? ".png" : ".jpg");
                // Set on the activity before anything is written, so it names the target file even
                // if the write then fails.
                activity.imagePath = filedir.getPath() + File.separator + imgName;
            }

            File file = new File(activity.imagePath);
            try {
                if (!file.exists()) {
                    file.createNewFile();
                }

                FileOutputStream out = new FileOutputStream(file);
                // A copy of the same size and config is drawn over white, so transparent pixels
                // become white in the output.
                Bitmap bgEditShow = Bitmap.createBitmap(activity.backgroundBitmap.getWidth(), activity.backgroundBitmap.getHeight(), activity.backgroundBitmap.getConfig());
                Canvas canvas = new Canvas(bgEditShow);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(activity.backgroundBitmap, 0, 0, null);

                // Quality 100 is the highest JPEG setting; PNG is lossless and ignores it.
                bgEditShow.compress(savePng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
                // The copy is recycled once its pixels are compressed; the activity's own bitmap
                // is left untouched.
                bgEditShow.recycle();

                out.flush();
                out.close();

                // The scan request and the broadcast both ask the system to index the new file.
                // The broadcast carries a content URI from the app's ".provider" authority rather
                // than a file path.
                MediaScannerConnection.scanFile(activity, new String[]{file
                        .getAbsolutePath()}, null, ScanCompletedListener.instance);
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                        FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file)));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Holds the worker for one second before the share step is posted to the main thread.
            Thread.sleep(1000);

            new Handler(Looper.getMainLooper()).post(new InterstitialAdRunnable(this.activity, progressDialog, adHelper));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
