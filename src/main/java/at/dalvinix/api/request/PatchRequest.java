/*
 * Performs an HTTP PATCH (Volley method 7) carrying an optional HttpEntity body and returns the
 * response as a String to a listener. Volley asks this object for headers, body bytes and body
 * content type while sending. It parses the reply on a worker thread in parseNetworkResponse and
 * then calls deliverResponse on the main thread. Header building merges Volley's defaults, the
 * caller's map and an explicit Content-Type, in that order.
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

public class PatchRequest extends Request<String> {

    String contentType;
    /**
     * Optional; when null the request is sent without a body and getBodyContentType also returns
     * null.
     */
    HttpEntity body;
    Map<String, String> headers;

    private final Response.Listener<String> listener;

    public PatchRequest(String url, Map<String, String> headers, String contentType, HttpEntity htbody, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(7, url, errorListener);
        this.listener = listener;
        this.body = htbody;
        this.contentType = contentType;
        this.headers = headers;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String jsonString;
        try {
            jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // Used only when the named charset is unsupported, falling back to the platform
            // default.
            jsonString = new String(response.data);
        }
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
            // Buffers the whole entity in memory; an IOException is logged and the bytes written
            // before it are still returned.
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
        // Empty caller maps are skipped. With a map {Accept: json} and contentType
        // "application/json", the result holds both entries, and contentType wins over any
        // Content-Type key in the map.
        if (this.headers != null && !this.headers.equals(Collections.emptyMap())) {
            headers.putAll(this.headers);
        }
        if (contentType != null) {
            headers.put("Content-Type", contentType);
        }
        return headers;
    }
}
