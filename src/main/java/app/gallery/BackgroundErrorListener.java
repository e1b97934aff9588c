/*
 * Volley error listener for the background index request, shared as one stateless INSTANCE; it
 * only logs the error message under the BackgroundFragment tag.
 */
package app.gallery;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BackgroundErrorListener
  implements Response.ErrorListener {
    public static final BackgroundErrorListener INSTANCE = new BackgroundErrorListener();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e("BackgroundFragment", "Error: " + volleyError.getMessage());
    }

}
