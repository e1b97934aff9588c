/*
 * Writes the activity's output bitmap to an image file in the app's media folder on shared
 * storage, then hands off to the main thread. It runs on a worker thread: it finds the media
 * directory, makes a "Thumbnail Design" folder, draws the bitmap over white and compresses it as
 * PNG or JPEG at quality 100. It asks the media scanner to index the file and stores the path in
 * savedImagePath. After a one-second pause it posts ShowInterstitialAdTask with the progress
 * dialog to the main thread.
 */
package app.greeting.listeners;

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

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;
import com.sollaren.graduationphotoeditor.utils.AdAdmob_ads;
import com.sollaren.tribephotoeditor.test.R;

import java.io.File;
import java.io.FileOutputStream;

public final class SaveBitmapRunnable implements Runnable {
    public final ThumbnailActivity2 activity;
    /**
     * True writes a PNG with a .png name; false writes a JPEG with a .jpg name.
     */
    public final boolean saveAsPng;
    public final ProgressDialog progressDialog;
    public final AdAdmob_ads ads;

    public SaveBitmapRunnable(ThumbnailActivity2 activity, boolean saveAsPng, ProgressDialog progressDialog, AdAdmob_ads ads) {
        this.activity = activity;
        this.saveAsPng = saveAsPng;
        this.progressDialog = progressDialog;
        this.ads = ads;
    }

    @Override
    public final void run() {
        ThumbnailActivity2 activity = this.activity;
        boolean saveAsPng = this.saveAsPng;
        ProgressDialog progressDialog = this.progressDialog;
        AdAdmob_ads ads = this.ads;
        try {
            // The directory lookup uses the static application context, while naming, scanning and
            // the broadcast use the activity.
            Context context = ThumbnailActivity2.appContext;
            File file;
            try {
                // Pick the media directory of the primary shared storage
                int i = 0;
                // Scans getExternalMediaDirs for the entry whose path begins with the external
                // storage root followed by /Android/media/; the array is fetched again on each
                // test.
                while (i < context.getExternalMediaDirs().length && !context.getExternalMediaDirs()[i].getAbsolutePath()
                        .startsWith(Environment.getExternalStorageDirectory() + "/Android/media/")) {
                    i++;
                }
                // When nothing matched, i equals the length, so file stays null and the error
                // branch below runs.
                if (i == context.getExternalMediaDirs().length) {
                    file = null;
                } else {
                    file = new File(context.getExternalMediaDirs()[i], "Thumbnail Design");
                    // A failure of mkdirs here is swallowed; the check below tries mkdirs again
                    // and takes the error branch if the folder is still missing.
                    try {
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Exception e) {
                file = null;
            }
            // If there is no usable directory, a toast is shown and the progress dialog closes;
            // ShowInterstitialAdTask is not posted in that case.
            if (file == null || (!file.exists() && !file.mkdirs())) {
                Log.d("", "Can't create directory to save image.");
                // This runs on a worker thread: the toast and the dialog belong to the main one.
                new Handler(Looper.getMainLooper()).post(() -> {
                    Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.create_dir_err), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                });
            } else {
                // The name is "Photo_" followed by the current time in milliseconds, then the
                // extension chosen by saveAsPng.
                String name = "Photo_" + System.currentTimeMillis();
                String fileName = name + (saveAsPng ? ".png" : ".jpg");
                activity.savedImagePath = file.getPath() + File.separator + fileName;
                File outputFile = new File(activity.savedImagePath);
                try {
                    if (!outputFile.exists()) {
                        outputFile.createNewFile();
                    }
                    FileOutputStream stream = new FileOutputStream(outputFile);
                    // Drawing onto a new bitmap of the same size and config leaves the source
                    // bitmap unchanged; this copy is recycled once it is compressed.
                    Bitmap bitmap = Bitmap.createBitmap(activity.outputBitmap.getWidth(), activity.outputBitmap.getHeight(), activity.outputBitmap.getConfig());
                    Canvas canvas = new Canvas(bitmap);
                    // Transparent areas of the source come out white.
                    canvas.drawColor(Color.WHITE);
                    canvas.drawBitmap(activity.outputBitmap, 0.0F, 0.0F, null);
                    // Quality 100 affects only JPEG output; PNG compression is lossless and
                    // ignores it.
                    bitmap.compress(saveAsPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, stream);
                    bitmap.recycle();
                    stream.flush();
                    stream.close();
                    // MediaScanListener receives the scan result. The broadcast below also
                    // requests a scan, using a content URI from the app's FileProvider whose
                    // authority is the package name plus ".provider".
                    MediaScannerConnection.scanFile(activity, new String[]{outputFile.getAbsolutePath()}, null, MediaScanListener.INSTANCE);
                    activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                            FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", outputFile)));
                } catch (Exception e) {
                    // A failed write closes the progress dialog on the main thread; the finishing
                    // step, which tells of a saved file, does not run.
                    e.printStackTrace();
                    new Handler(Looper.getMainLooper()).post(progressDialog::dismiss);
                    return;
                }
                // Waits one second on this worker thread before the finishing task is posted.
                Thread.sleep(1000L);
                new Handler(Looper.getMainLooper()).post(new ShowInterstitialAdTask(activity, progressDialog, ads));
            }
        } catch (Exception e) {
            // Exceptions outside the write, such as an interrupted sleep, are only printed here,
            // and nothing is posted to close the progress dialog.
            e.printStackTrace();
        }
    }
}
