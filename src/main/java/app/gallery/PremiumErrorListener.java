/*
 * Stateless Volley error listener shared as INSTANCE; it only logs the whole VolleyError under the
 * PremiumFragment tag, with no retry or message to the user.
 */
package app.gallery;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PremiumErrorListener
  implements Response.ErrorListener {
    public static final PremiumErrorListener INSTANCE = new PremiumErrorListener();

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        Log.e("PremiumFragment", "response: " + volleyError);
    }
}
