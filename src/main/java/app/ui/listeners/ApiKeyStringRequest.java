/*
 * A Volley string request whose form parameters are the key from APIClient.getKey() plus a fixed
 * app value. Volley reads getParams when it builds the body of a POST or PUT request. The activity
 * passed to the constructor is not kept.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sollaren.graduationphotoeditor.activity.BackgrounImageActivity;
import com.sollaren.graduationphotoeditor.network.APIClient;

import java.util.HashMap;
import java.util.Map;

/**
 * StringRequest whose getParams returns the API key and app id.
 */
public class ApiKeyStringRequest extends StringRequest {
    public ApiKeyStringRequest(BackgrounImageActivity activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on each call, so the key is read again every time.
        HashMap<String, String> params = new HashMap<>();
        params.put("api_key", APIClient.getKey());
        params.put("app", "YOUR_APP_ID");
        return params;
    }
}
