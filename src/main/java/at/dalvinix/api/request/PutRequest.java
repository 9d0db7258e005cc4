/*
 * Wraps an HTTP PUT (Volley method 2) whose optional HttpEntity body is sent as bytes and whose
 * reply is delivered as a String. Volley calls getHeaders, getBody and getBodyContentType to build
 * the request. It then calls parseNetworkResponse on a background thread to decode the reply, and
 * deliverResponse to forward the decoded text to the listener.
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

public class PutRequest extends Request<String> {

    String contentType;
    HttpEntity body;
    /**
     * Extra headers from the caller; the local variable of the same name in getHeaders shadows
     * this field, so the field is read there as this.headers.
     */
    Map<String, String> headers;

    private final Response.Listener<String> listener;

    public PutRequest(String url, Map<String, String> headers, String contentType, HttpEntity htbody, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(2, url, errorListener);
        this.listener = listener;
        this.body = htbody;
        this.contentType = contentType;
        this.headers = headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String jsonString;
        try {
            // The charset comes from the response's Content-Type header; decoding falls back to
            // the platform default only if that charset is unsupported.
            jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // Fall back to the platform default charset.
            jsonString =  new String(response.data);
        }
        // Cache metadata for Volley's cache is derived from the response headers.
        return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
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
            // The entity is copied fully into memory; an IOException is only logged, and the bytes
            // written up to that point are returned.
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
        if (headers == null || headers.equals(Collections.emptyMap())) {
            headers = new HashMap<String, String>();
        }
        // Order matters: caller headers overwrite the defaults, then contentType overwrites any
        // Content-Type key. For example, {Content-Type: text/plain} with contentType
        // "application/json" sends application/json.
        if (this.headers != null && !this.headers.equals(Collections.emptyMap())) {
            headers.putAll(this.headers);
        }
        if (contentType != null) {
            headers.put("Content-Type", contentType);
        }
        return headers;
    }
}
