/*
 * Shared, stateless error handler for the sticker request. It only logs the Volley error message
 * under the StickerFragment tag and changes no view.
 */
package app.gallery;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class StickerErrorListener implements Response.ErrorListener {
    public static final StickerErrorListener INSTANCE = new StickerErrorListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.e("StickerFragment", "Error: " + error.getMessage());
    }
}
