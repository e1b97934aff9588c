/*
 * Opens the camera app with an output URI that points at a hidden temp file in the app's media
 * directory on primary shared storage. Before the camera starts, the file is kept in the
 * activity's cameraOutputFile, and the capture is started with request code 905. When no such
 * directory is found, an error toast shows instead; the dialog closes in both cases.
 */
package app.greeting.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sollaren.graduationphotoeditor.greeting.ThumbnailActivity2;
import com.sollaren.tribephotoeditor.test.R;

import java.io.File;

public final class CameraCaptureClickListener implements View.OnClickListener {
    public final ThumbnailActivity2 activity;
    public final Dialog dialog;

    public CameraCaptureClickListener(ThumbnailActivity2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Hidden temp folder in the media dir of the primary shared storage; stays null if none is found
        File folder = null;
        try {
            int i = 0;
            // Picks the first media dir whose path sits under the primary storage's Android/media
            // folder; when none matches, i ends equal to the array length, which the check below
            // treats as not found.
            while (i < activity.getExternalMediaDirs().length
                    && !activity.getExternalMediaDirs()[i].getAbsolutePath().startsWith(Environment.getExternalStorageDirectory() + "/Android/media/")) {
                i++;
            }
            if (i < activity.getExternalMediaDirs().length) {
                folder = new File(activity.getExternalMediaDirs()[i], ".bgTemp");
                // Exceptions here and in the outer try are swallowed, so folder keeps whatever
                // value it had when one is thrown.
                try {
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
        // Without a media folder there is nowhere for the photo: the code's toast, and the dialog
        // closes.
        if (folder == null) {
            Toast.makeText(activity, activity.getString(R.string.create_dir_err), Toast.LENGTH_LONG).show();
            dialog.dismiss();
            return;
        }
        // The fixed name means each capture overwrites the previous temp photo.
        activity.cameraOutputFile = new File(folder.getAbsolutePath(), ".temp.jpg");
        // "output" is the extra camera apps read as the target; the content URI comes from the
        // FileProvider whose authority is the package name plus ".provider".
        intent.putExtra("output", FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", activity.cameraOutputFile));
        activity.startActivityForResult(intent, 905);
        dialog.dismiss();
    }
}
