/*
 * Volley error listener that only logs the failure under the "GreetingFragment" tag; the stateless
 * INSTANCE can serve any request.
 */
package app.greeting.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FallbackErrorListener implements Response.ErrorListener {
    public static final FallbackErrorListener INSTANCE = new FallbackErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("GreetingFragment", "response: " + error);
    }
}
