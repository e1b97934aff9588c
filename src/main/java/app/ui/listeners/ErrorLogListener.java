/*
 * Shared stateless Volley error listener: each failed request's error is only logged under the
 * "HomeFragment" tag, with no change to UI or state.
 */
package app.ui.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error logger — logs error response.
 */
public final class ErrorLogListener implements Response.ErrorListener {
    public static final ErrorLogListener INSTANCE = new ErrorLogListener();

    @Override
    public void onErrorResponse(VolleyError err) {
        Log.e("HomeFragment", "Error: " + err);
    }
}
