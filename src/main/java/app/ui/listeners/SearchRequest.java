/*
 * Volley string request that sends a search as form parameters: the query with surrounding
 * whitespace removed, the key from APIClient.getKey, and a fixed app identifier.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sollaren.graduationphotoeditor.activity.CatDataActivity;
import com.sollaren.graduationphotoeditor.network.APIClient;

import java.util.HashMap;
import java.util.Map;

public class SearchRequest extends StringRequest {
    public final String searchQuery;

    public SearchRequest(CatDataActivity activity, int method, String url,
                         Response.Listener<String> listener, Response.ErrorListener errorListener,
                         String query) {
        super(method, url, listener, errorListener);
        this.searchQuery = query;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // Trimming sends " cake " as "cake"; a null query would throw a NullPointerException here.
        params.put("search_query", searchQuery.trim());
        params.put("api_key", APIClient.getKey());
        params.put("app", "com.sollaren.tribephotoeditor.test");
        return params;
    }
}
