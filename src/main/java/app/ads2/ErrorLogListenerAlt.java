/*
 * Prints the stack trace of each Volley error it receives and takes no other action.
 */
package app.ads2;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ErrorLogListenerAlt implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
