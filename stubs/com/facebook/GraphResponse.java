// Stand-in for com.facebook.GraphResponse (Facebook SDK core).
package com.facebook;

import org.json.JSONObject;

/**
 * Holds only the JSON object; the SDK's response also carries any request error.
 */
public class GraphResponse {
    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }
}
