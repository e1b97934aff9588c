/*
 * Error listener for the image download: it only dismisses the progress dialog, so a failed
 * download ends the wait with no message and no callback.
 */
package app.gallery;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissDialogErrorListener
  implements Response.ErrorListener {
    public final ProgressDialog dialog;

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.dialog.dismiss();
    }

    public DismissDialogErrorListener(ProgressDialog dialog) {
        this.dialog = dialog;
    }
}
