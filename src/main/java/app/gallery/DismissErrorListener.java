/*
 * Closes the given progress dialog when a Volley request fails, with no logging or retry.
 * CacheImageLoader passes it the dialog it showed before queuing its image request.
 */
package app.gallery;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DismissErrorListener implements Response.ErrorListener {
    public final ProgressDialog dialog;

    @Override
    public final void onErrorResponse(VolleyError error) {
        this.dialog.dismiss();
    }

    public DismissErrorListener(ProgressDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
