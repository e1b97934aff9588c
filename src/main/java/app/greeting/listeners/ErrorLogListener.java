package app.greeting.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorLogListener implements Response.ErrorListener {
    public static final ErrorLogListener INSTANCE = new ErrorLogListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Volley failures are only logged. No retry or user message follows.
        Log.e("GreetingFragment", "Error: " + error);
    }
}
