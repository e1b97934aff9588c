package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sollaren.graduationphotoeditor.activity.ThumbnailActivity;
import com.sollaren.tribephotoeditor.test.R;

import java.io.File;

/**
 * Opens the camera so it writes into a temporary file kept on the activity, then closes the dialog
 * that offered the option.
 */
public final class TakePhotoClickListener implements View.OnClickListener {
    private final ThumbnailActivity activity;
    private final Dialog dialog;
    
    public TakePhotoClickListener(ThumbnailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        // Launch camera and dismiss the dialog
        ThumbnailActivity activity = this.activity;
        Dialog dialog = this.dialog;
        
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        
        File dir = null;
        try {
            // Use the primary external media dir for the temporary capture file
            boolean found = false;
            int i = 0;
            // Only a media dir under the primary shared storage is used; the first match wins
            // and gets a hidden ".bgTemp" subfolder.
            while (i < activity.getExternalMediaDirs().length) {
                File mediaDir = activity.getExternalMediaDirs()[i];
                if (mediaDir.getAbsolutePath().startsWith(Environment.getExternalStorageDirectory() + "/Android/media/")) {
                    found = true;
                    dir = new File(activity.getExternalMediaDirs()[i], ".bgTemp");
                    break;
                }
                i++;
            }
            if (!found) {
                dir = null;
            }
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
        } catch (Exception e) {
            // ignored
        }
        // Without a media folder there is nowhere for the photo: the code's toast, and the dialog
        // closes.
        if (dir == null) {
            Toast.makeText(activity, activity.getString(R.string.create_dir_err), Toast.LENGTH_LONG).show();
            dialog.dismiss();
            return;
        }
        
        // The file is stored on the activity before launch; the camera writes to it through the
        // provider URI below.
        activity.cameraImageFile = new File(dir.getAbsolutePath(), ".temp.jpg");
        // The authority is the package name plus ".provider"; FileProvider throws if no provider
        // with that authority covers this path.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider",
                        activity.cameraImageFile));
        // Request code 905 marks this capture when the result comes back to the activity.
        activity.startActivityForResult(cameraIntent, ThumbnailActivity.REQUEST_CAMERA);
        // The dialog closes only after the camera launch call returns.
        dialog.dismiss();
    }
}
