/*
 * Logs any Volley failure at error level with the "GreetingFragment" tag; it holds no state, so
 * the single INSTANCE is shared.
 */
package app.greeting.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GreetingErrorListener implements Response.ErrorListener {
    public static final GreetingErrorListener INSTANCE = new GreetingErrorListener();

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("GreetingFragment", "response: " + error);
    }
}
