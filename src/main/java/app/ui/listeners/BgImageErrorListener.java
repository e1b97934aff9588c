/*
 * Stateless Volley error callback that logs the error message under the BackgrounImageActivity
 * tag. One shared INSTANCE can serve any number of requests.
 */
package app.ui.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Logs the error when the background thumbnail request fails
public final class BgImageErrorListener implements Response.ErrorListener {
    public static final BgImageErrorListener INSTANCE = new BgImageErrorListener();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // If getMessage returns null, string concatenation logs the text "Error: null".
        Log.e("BackgrounImageActivity", "Error: " + volleyError.getMessage());
    }
}
