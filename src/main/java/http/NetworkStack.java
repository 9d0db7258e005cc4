/*
 * Builds a per-request OkHttp client from the given one, copies Volley's headers and body into an
 * OkHttp request, runs it synchronously and converts the reply back into Volley's HttpResponse.
 * executeRequest drives that path, method maps Volley's int codes to HTTP verbs, and body chooses
 * the content type and bytes.
 */
package http;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the Volley requests of the REST clients through OkHttp: the method, headers and body of
 * the request, with its timeout, and the status, headers and body of the reply.
 */
public class NetworkStack extends BaseHttpStack {
    private final OkHttpClient client;

    public NetworkStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        int timeoutMs = request.getTimeoutMs();
        // newBuilder shares the given client's connection pool and settings and only swaps the
        // timeouts. A request with getTimeoutMs 5000 gets 5 s each for connect, read and write.
        OkHttpClient call = client.newBuilder()
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        Map<String, String> headers = new HashMap<>(request.getHeaders());
        // putAll runs last, so an additional header wins over a request header of the same name,
        // and builder.header then replaces rather than appends.
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // The map lookup is case-sensitive, so only a header spelled exactly "Content-Type"
        // overrides the request's own body type.
        builder.method(method(request), body(request, headers.get("Content-Type")));

        // Blocks the calling thread until the reply headers have arrived.
        Response response = call.newCall(builder.build()).execute();
        List<Header> responseHeaders = new ArrayList<>();
        // Copies header lines by index, so repeated names stay as separate entries.
        for (int i = 0; i < response.headers().size(); i++) {
            responseHeaders.add(new Header(response.headers().name(i), response.headers().value(i)));
        }
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return new HttpResponse(response.code(), responseHeaders);
        }
        // contentLength is -1 when the length is unknown and is passed on as -1; the stream is
        // handed over unread, so the body is consumed after this method returns.
        return new HttpResponse(response.code(), responseHeaders, (int) responseBody.contentLength(),
                responseBody.byteStream());
    }

    /**
     * A code outside the eight listed, such as Volley's deprecated get-or-post value -1, ends in
     * the exception.
     */
    private static String method(Request<?> request) {
        switch (request.getMethod()) {
            case Request.Method.GET:
                return "GET";
            case Request.Method.POST:
                return "POST";
            case Request.Method.PUT:
                return "PUT";
            case Request.Method.DELETE:
                return "DELETE";
            case Request.Method.HEAD:
                return "HEAD";
            case Request.Method.OPTIONS:
                return "OPTIONS";
            case Request.Method.TRACE:
                return "TRACE";
            case Request.Method.PATCH:
                return "PATCH";
            default:
                throw new IllegalStateException("Unknown method type " + request.getMethod());
        }
    }

    /** The request's body; POST, PUT and PATCH need one, so they send an empty body without. */
    private static RequestBody body(Request<?> request, String headerContentType) throws AuthFailureError {
        byte[] content = request.getBody();
        String contentType = headerContentType != null ? headerContentType : request.getBodyContentType();
        // With no type from either source, the body is sent without a media type.
        MediaType mediaType = contentType == null ? null : MediaType.parse(contentType);
        int method = request.getMethod();
        if (content == null) {
            if (method == Request.Method.POST || method == Request.Method.PUT || method == Request.Method.PATCH) {
                return RequestBody.create(new byte[0], mediaType);
            }
            // GET, DELETE, HEAD and the remaining methods send no body when getBody returns null.
            return null;
        }
        return RequestBody.create(content, mediaType);
    }
}
