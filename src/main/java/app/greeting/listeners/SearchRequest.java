/*
 * A Volley request for GreetingCatDataActivity that sends the search text, the API key and a fixed
 * "app" value as form parameters.
 */
package app.greeting.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sollaren.graduationphotoeditor.greeting.GreetingCatDataActivity;
import com.sollaren.graduationphotoeditor.network.APIClient;

import java.util.HashMap;
import java.util.Map;

public class SearchRequest extends StringRequest {
    public final String query;
    public SearchRequest(GreetingCatDataActivity gCatDataActivity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String query) {
        super(method, url, listener, errorListener);
        this.query = query;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Leading and trailing spaces are removed only here, so "  cake " is sent as "cake" while
        // the stored query keeps its spaces.
        params.put("search_query", query.trim());
        params.put("api_key", APIClient.getKey());
        params.put("app", "YOUR_APP_ID");
        return params;
    }
}
