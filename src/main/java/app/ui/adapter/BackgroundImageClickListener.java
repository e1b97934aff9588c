/*
 * Handles a tap on a background thumbnail in one of two ways, chosen by the owner adapter's mode.
 * In mode 1 the owner's context is treated as the background image activity. A wait dialog that
 * cannot be cancelled is shown on it, and the image at the url is requested through the app's
 * shared request queue. The success listener gets the activity and its output file, and the error
 * listener gets the activity. In any other mode the position and url go to the owner's callback
 * instead.
 */
package app.ui.adapter;

import android.app.ProgressDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.toolbox.ImageRequest;
import com.sollaren.graduationphotoeditor.MyApplication;
import com.sollaren.graduationphotoeditor.activity.BackgrounImageActivity;
import com.sollaren.tribephotoeditor.test.R;

import app.ui.listeners.BgImageErrorDismissListener;
import app.ui.listeners.ImageLoadSuccessListener;

import java.io.File;

final class BackgroundImageClickListener implements View.OnClickListener {

    private final BackgroundImageAdapter owner;
    private final String url;
    private final int position;

    BackgroundImageClickListener(BackgroundImageAdapter owner, String url, int position) {
        this.owner = owner;
        this.url = url;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Mode 1 loads the image into the activity, otherwise the callback gets it
        if (owner.mode == 1) {
            // In mode 1 the owner's context must be this activity, or the cast throws.
            BackgrounImageActivity activity = (BackgrounImageActivity) owner.context;

            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setMessage(activity.getResources().getString(R.string.plzwait));
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();
            File file = activity.getOutputFile(activity.outputName);
            // A maximum width and height of 0 leave the decoded image at its full size.
            MyApplication.getInstance().addToRequestQueue(
                            new ImageRequest(
                                    url,
                                    new ImageLoadSuccessListener(
                                            activity,
                                            file),
                                    0,
                                    0,
                                    null,
                                    new BgImageErrorDismissListener(activity)));
        } else {
            // The first argument is null here, as in the other listeners that call the same
            // callback.
            owner.callback.accept(null, position, url, (FragmentActivity) owner.context);
        }
    }

}
