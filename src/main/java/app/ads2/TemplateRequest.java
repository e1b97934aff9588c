/*
 * Volley string request whose form parameters carry the API key, a fixed app string and the
 * current templateId as post_id. getParams builds a new map on every call and logs a copy with the
 * key removed; Volley encodes the returned map into the body for POST and PUT requests.
 */
package app.ads2;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.sollaren.graduationphotoeditor.network.APIClient;
import com.sollaren.graduationphotoeditor.utils.TemplateUtils;

import java.util.HashMap;
import java.util.Map;

public class TemplateRequest extends StringRequest {
    public TemplateRequest(int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("api_key", APIClient.getKey());
        params.put("app", "com.sollaren.tribephotoeditor.test");
        // templateId is read when Volley asks for the parameters, not when the request is built,
        // so a value changed in between is the one sent.
        params.put("post_id", String.valueOf(TemplateUtils.templateId));
        // Keep the API key out of the log
        Map<String, String> logged = new HashMap<>(params);
        logged.remove("api_key");
        // Only app and post_id are logged, as a JSON object; HashMap gives them no fixed order.
        Log.i("URLCheck", "SomeText: " + new Gson().toJson(logged));
        return params;
    }
}
