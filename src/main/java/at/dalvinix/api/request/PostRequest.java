/*
 * Sends an HTTP POST (Volley method 1) with an optional HttpEntity body and hands back the
 * response text. The same object serves Volley at each stage: getHeaders and
 * getBody/getBodyContentType while the request is written, and parseNetworkResponse on a worker
 * thread to decode the bytes into a String with cache headers. Finally, deliverResponse passes
 * that String to the listener given to the constructor.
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

public class PostRequest extends Request<String> {

    String contentType;
	HttpEntity body;
	Map<String, String> headers;

    /**
     * Receives the decoded body; errors go to the error listener handed to the superclass.
     */
    private final Response.Listener<String> listener;

    public PostRequest(String url, Map<String, String> headers, String contentType, HttpEntity htbody, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(1, url, errorListener);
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
            // Fall back to the platform default charset.
            jsonString =  new String(response.data);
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
			// writeTo streams the entity into a byte buffer; on failure only a log line is written
			// and a possibly partial array is returned.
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
    		// Taken from the entity's own Content-Type header, separate from the contentType field
    		// used in getHeaders.
    		return body.getContentType().getValue();
    	}
    }
    
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
    	Map<String, String> headers = super.getHeaders();
		// The base map can be Volley's immutable empty map, so a HashMap is substituted before
		// putAll and put.
		if (headers == null
				|| headers.equals(Collections.emptyMap())) {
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
