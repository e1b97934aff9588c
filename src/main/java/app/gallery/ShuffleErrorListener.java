/*
 * Shared Volley error listener that logs each error under the "HomeFragment" tag and does nothing
 * else.
 */
package app.gallery;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ShuffleErrorListener implements Response.ErrorListener {
    public static final ShuffleErrorListener instance = new ShuffleErrorListener();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e("HomeFragment", "response: " + volleyError);
    }
}
