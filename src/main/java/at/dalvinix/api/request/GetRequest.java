/*
 * Issues an HTTP GET (Volley method 0) whose text response StringRequest parses and delivers. The
 * only addition is getHeaders, which merges the caller's headers and then an optional Content-Type
 * into the outgoing headers.
 */
package at.dalvinix.api.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class GetRequest extends StringRequest {

    String contentType;
    Map<String, String> headers;

    public GetRequest(String url, Map<String, String> headers, String contentType, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(0, url, listener, errorListener);
        this.headers = headers;
        this.contentType = contentType;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        // The inherited map may be immutable and empty, so a fresh HashMap takes its place before
        // entries are added.
        if (headers == null || headers.equals(Collections.emptyMap())) {
            headers = new HashMap<String, String>();
        }
        if (this.headers != null && !this.headers.equals(Collections.emptyMap())) {
            headers.putAll(this.headers);
        }
        if (contentType != null) {
            headers.put("Content-Type", contentType);
        }
        return headers;
    }
}
