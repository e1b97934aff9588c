/*
 * Volley error callback for BackgrounImageActivity that only dismisses the activity's progress
 * dialog and ignores the error. The dialog field is read when the callback runs, so it must be set
 * before the request fails.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sollaren.graduationphotoeditor.activity.BackgrounImageActivity;

// Dismisses the progress dialog when the background thumbnail request fails
public final class BgImageErrorDismissListener implements Response.ErrorListener {
    public final BackgrounImageActivity activity;

    public BgImageErrorDismissListener(BackgrounImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.activity.progressDialog.dismiss();
    }
}
