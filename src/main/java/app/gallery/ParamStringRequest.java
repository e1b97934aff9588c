package app.gallery;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sollaren.graduationphotoeditor.network.APIClient;

import java.util.HashMap;
import java.util.Map;

/**
 * StringRequest that sends api_key and app as form parameters. Callers use POST, which
 * is what carries getParams. The fragment argument is not kept.
 */
public class ParamStringRequest extends StringRequest {

    public ParamStringRequest(ShuffleFragment fragment, int method, String url, Response.Listener<String> listener,
                              Response.ErrorListener errorListener) {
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
