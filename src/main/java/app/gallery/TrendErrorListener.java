/*
 * Stateless Volley error listener shared as INSTANCE; it only logs the VolleyError under the
 * TrendFragment tag.
 */
package app.gallery;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TrendErrorListener
  implements Response.ErrorListener {
    public static final TrendErrorListener INSTANCE = new TrendErrorListener();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e("TrendFragment", "response: " + volleyError);
    }
}
