/*
 * Volley error listener for BackgrounImageActivity that, on any request error, only dismisses the
 * activity's dialog; the error itself is neither logged nor shown.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sollaren.graduationphotoeditor.activity.BackgrounImageActivity;

public final class BackgroundErrorListener implements Response.ErrorListener {
    public final BackgrounImageActivity activity;

    public BackgroundErrorListener(BackgrounImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        this.activity.dialog.dismiss();
    }
}
