/*
 * Sends an HTTP DELETE through Volley and hands the response body to a listener as text. The
 * constructor fixes the method (3 is Volley's DELETE) and stores the URL, extra headers, an
 * explicit Content-Type and an optional entity body. While building the request, Volley calls
 * getHeaders and getBody/getBodyContentType. It then calls parseNetworkResponse on a worker thread
 * to turn the raw bytes into a String, and deliverResponse to pass that String to the listener.
 */
package at.dalvinix.api.request;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;

import com.android.volley.NetworkResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;

import com.android.volley.toolbox.HttpHeaderParser;

public class DeleteRequest extends Request<String> {

    /**
     * When non-null, this is written as the Content-Type header after the caller's headers, so it
     * overrides any Content-Type entry in that map.
     */
    String contentType;
    HttpEntity body;
    Map<String, String> headers;

    private final Response.Listener<String> listener;

    public DeleteRequest(String url, Map<String, String> headers, String contentType, HttpEntity htbody, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(3, url, errorListener);
        this.listener = listener;
        this.body = htbody;
        this.contentType = contentType;
        this.headers = headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Decodes with the charset Volley reads from the response's Content-Type header.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // Fall back to the platform default charset.
            parsed = new String(response.data);
        }
        // Attaches a cache entry derived from the response headers so Volley's cache can store the
        // result.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }

    @Override
    public byte[] getBody() {
        if (body == null) {
            return null;
        } else {
            // The entity is serialized fully into memory; if writing fails, the error is only
            // logged and whatever bytes were written so far are returned.
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                body.writeTo(bos);
            } catch (IOException e) {
                VolleyLog.e("IOException writing to ByteArrayOutputStream");
            }
            return bos.toByteArray();
        }
    }

    @Override
    public String getBodyContentType() {
        if (body == null) {
            return null;
        } else {
            return body.getContentType().getValue();
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();
        // Volley's base implementation returns an immutable empty map, so it is replaced by a
        // HashMap before anything is put into it.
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
