/*
 * A Volley string request that sends the key from APIClient and a fixed "app" value as form
 * parameters with each call.
 */
package app.greeting.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sollaren.graduationphotoeditor.network.APIClient;

import java.util.HashMap;
import java.util.Map;

public class ApiKeyRequest extends StringRequest {
    public ApiKeyRequest(GreetingCategoryFragment greetingCategoryFragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("api_key", APIClient.getKey());
        params.put("app", "YOUR_APP_ID");
        return params;
    }
}
