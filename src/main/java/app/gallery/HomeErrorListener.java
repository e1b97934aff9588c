/*
 * Shared Volley error listener that only logs each error under the "HomeFragment" tag. Callers use
 * the single instance rather than creating new ones.
 */
package app.gallery;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class HomeErrorListener implements Response.ErrorListener {
    public static final HomeErrorListener instance = new HomeErrorListener();

    @Override  // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e("HomeFragment", "response: " + volleyError);
    }
}
