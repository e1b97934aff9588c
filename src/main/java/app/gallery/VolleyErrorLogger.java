/*
 * Shared Volley error listener that logs "Error: " followed by the error's message under the
 * HomeFragment tag. A null message is logged as the text null.
 */
package app.gallery;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorLogger implements Response.ErrorListener {
   public static final VolleyErrorLogger INSTANCE = new VolleyErrorLogger();

   @Override
   public void onErrorResponse(VolleyError error) {
      StringBuilder message = new StringBuilder("Error: ");
      message.append(error.getMessage());
      Log.e("HomeFragment", message.toString());
   }
}
