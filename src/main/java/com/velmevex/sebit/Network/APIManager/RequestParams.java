package com.velmevex.sebit.Network.APIManager;

import android.net.Uri;

import java.util.HashMap;

/**
 * Request parameters of APIManager.connect: sent as the query of GET and DELETE, as form fields of
 * POST and PUT, or, when isJsonBody is set, jsonBody alone is the POST body.
 */
public class RequestParams extends HashMap<String, String> {

    public boolean isJsonBody;
    public String jsonBody;

    /**
     * Numbers and booleans are sent as their text; a null value is left out of the request.
     */
    public void put(String key, Object value) {
        put(key, value == null ? null : value.toString());
    }

    /**
     * The parameters as a query string, for the request log.
     */
    public String getAsUrl() {
        Uri.Builder builder = new Uri.Builder();
        for (String key : keySet()) {
            builder.appendQueryParameter(key, get(key));
        }
        return builder.build().getEncodedQuery();
    }
}
