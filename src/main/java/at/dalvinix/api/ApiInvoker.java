/*
 * Turns one call from a controller client into a Volley request and waits for its reply text.
 * invokeAPI applies each named auth to the caller's query and header maps, builds the URL from
 * host, path and escaped query pairs, merges the default headers, chooses a body by content type
 * and wraps it all in the request class for the HTTP method. The request's future serves as both
 * listener and error listener, so a failure reaches the caller as an ExecutionException wrapping
 * the VolleyError. deserialize and serialize convert between reply text and objects, and a parse
 * failure becomes ApiException 500.
 */
package at.dalvinix.api;

import at.dalvinix.api.auth.ApiKeyAuth;
import at.dalvinix.api.auth.Authentication;
import at.dalvinix.api.request.DeleteRequest;
import at.dalvinix.api.request.GetRequest;
import at.dalvinix.api.request.PatchRequest;
import at.dalvinix.api.request.PostRequest;
import at.dalvinix.api.request.PutRequest;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ResponseDelivery;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.RequestFuture;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;

/**
 * Sends the requests of the controller clients through one Volley request queue and blocks until
 * the reply is there. One static instance serves every client; the ID token set through
 * setApiToken goes with each request that names the "DalviNix-ID-Token" auth.
 */
public class ApiInvoker {
    /**
     * Created lazily by getInstance or initializeInstance and never replaced afterwards.
     */
    private static ApiInvoker INSTANCE;

    /**
     * Headers added to every request unless the call passes a header with the same name; filled by
     * setUserAgent.
     */
    private final Map<String, String> defaultHeaderMap = new HashMap<String, String>();
    /**
     * Auth schemes by the name clients list in authNames; createRequest throws for a name not
     * registered here.
     */
    private final Map<String, Authentication> authentications = new HashMap<String, Authentication>();

    /**
     * Replaced and restarted by each init; the previous queue is stopped first.
     */
    private RequestQueue mRequestQueue;
    /**
     * In seconds; used both as the wait in invokeAPI and as the per-attempt timeout of the retry
     * policy.
     */
    private int connectionTimeout;

    private ApiInvoker() {
        // Puts the token into a header named DalviNix-ID-Token.
        authentications.put("DalviNix-ID-Token", new ApiKeyAuth("header", "DalviNix-ID-Token"));
    }

    public static ApiInvoker getInstance() {
        if (INSTANCE == null) {
            // Default setup: no cache, a HurlStack network, the default delivery (which makes the
            // pool size of 0 unused) and a 30 second timeout.
            initializeInstance(null, null, 0, null, 30);
        }
        return INSTANCE;
    }

    /**
     * Sets up the shared instance; called again, it sets up that same instance anew, so every
     * client that already holds it sends through the new queue.
     */
    public static void initializeInstance(Cache cache, Network network, int threadPoolSize, ResponseDelivery delivery, int connectionTimeout) {
        if (INSTANCE == null) {
            INSTANCE = new ApiInvoker();
        }
        INSTANCE.init(cache, network, threadPoolSize, delivery, connectionTimeout);
    }

    private void init(Cache cache, Network network, int threadPoolSize, ResponseDelivery delivery, int connectionTimeout) {
        if (cache == null) {
            cache = new NoCache();
        }
        if (network == null) {
            network = new BasicNetwork(new HurlStack());
        }
        // Stopping the old queue halts its dispatchers, so requests still waiting in it are no
        // longer sent.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        // With no delivery the Volley default constructor is used, which posts replies to the main
        // thread; invokeAPI therefore has to run off the main thread, or the blocked future.get
        // keeps the reply from arriving until the timeout.
        if (delivery == null) {
            mRequestQueue = new RequestQueue(cache, network);
        } else {
            mRequestQueue = new RequestQueue(cache, network, threadPoolSize, delivery);
        }
        mRequestQueue.start();
        this.connectionTimeout = connectionTimeout;
    }

    public static void setUserAgent(String userAgent) {
        // Goes through getInstance, so calling it first also creates the instance.
        getInstance().defaultHeaderMap.put("User-Agent", userAgent);
    }

    /**
     * Sets the ID token of the signed in user on every API key auth.
     */
    public void setApiToken(String token) {
        // Each ApiKeyAuth gets the same token; the constructor registers one.
        for (Authentication auth : authentications.values()) {
            if (auth instanceof ApiKeyAuth) {
                ((ApiKeyAuth) auth).setApiKey(token);
            }
        }
    }

    public String escapeString(String str) {
        try {
            // URLEncoder writes spaces as "+", which is rewritten to "%20" so the result also fits
            // in a path, e.g. "a b" becomes "a+b" and then "a%20b".
            return URLEncoder.encode(str, "utf8").replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    public static String parameterToString(Object param) {
        // Null becomes an empty string, so a null header value is sent empty rather than failing.
        if (param == null) {
            return "";
        } else if (param instanceof Collection) {
            StringBuilder b = new StringBuilder();
            for (Object o : (Collection) param) {
                // Joins the items with commas and no spaces, e.g. a list of 1, 2, 3 gives "1,2,3".
                if (b.length() > 0) {
                    b.append(",");
                }
                b.append(String.valueOf(o));
            }
            return b.toString();
        }
        return String.valueOf(param);
    }

    /**
     * One query pair for the value; a collection goes comma separated. A null value gives none.
     */
    public static List<Pair> parameterToPairs(String collectionFormat, String name, Object value) {
        List<Pair> params = new ArrayList<Pair>();
        // A missing name or value yields an empty list, so the parameter is simply left off the
        // URL.
        if (name == null || name.isEmpty() || value == null) {
            return params;
        }
        // An empty collection is left out too, rather than sent as an empty value.
        if (value instanceof Collection && ((Collection) value).isEmpty()) {
            return params;
        }
        params.add(new Pair(name, parameterToString(value)));
        return params;
    }

    /**
     * Parses a reply: a list for the container type "array" or "list", the text itself for
     * String, else one object of the class.
     */
    public static Object deserialize(String json, String containerType, Class cls) throws ApiException {
        try {
            // Container type is compared ignoring case; any other value, including "", falls to
            // the single-object branches.
            if ("list".equalsIgnoreCase(containerType) || "array".equalsIgnoreCase(containerType)) {
                return JsonUtil.fromJsonList(json, cls);
            } else if (String.class.equals(cls)) {
                // Strips one pair of surrounding JSON quotes, e.g. "\"abc\"" gives abc; the length
                // check keeps a lone quote character from producing an invalid substring.
                if (json != null && json.startsWith("\"") && json.endsWith("\"") && json.length() > 1) {
                    return json.substring(1, json.length() - 1);
                }
                return json;
            }
            return JsonUtil.fromJson(json, cls);
        } catch (JsonParseException e) {
            // Only JsonParseException is mapped to 500; other exceptions from the parser pass
            // through unchanged.
            throw new ApiException(500, e.getMessage());
        }
    }

    public static String serialize(Object obj) {
        return JsonUtil.toJson(obj);
    }

    public String invokeAPI(String host, String path, String method, List<Pair> queryParams, Object body, Map<String, String> headerParams, Map<String, String> formParams, String contentType, String[] authNames) throws ApiException, InterruptedException, ExecutionException, TimeoutException {
        RequestFuture<String> future = RequestFuture.newFuture();
        // The future is both listener and error listener, so an error completes it with an
        // ExecutionException whose cause is the VolleyError.
        Request<String> request = createRequest(host, path, method, queryParams, body, headerParams, formParams, contentType, authNames, future, future);
        // createRequest returns null only for an HTTP method it does not know.
        if (request == null) {
            throw new ApiException(400, "unknown method type " + method);
        }
        mRequestQueue.add(request);
        // Blocks for at most connectionTimeout seconds and throws TimeoutException if no reply
        // came by then.
        return future.get(connectionTimeout, TimeUnit.SECONDS);
    }

    private Request<String> createRequest(String host, String path, String method, List<Pair> queryParams, Object body, Map<String, String> headerParams, Map<String, String> formParams, String contentType, String[] authNames, Response.Listener<String> listener, Response.ErrorListener errorListener) throws ApiException {
        // apply writes into the caller's own query list and header map, so those arguments come
        // back changed.
        for (String authName : authNames) {
            Authentication auth = authentications.get(authName);
            if (auth == null) {
                // An unknown auth name fails with an unchecked exception, not an ApiException.
                throw new RuntimeException("Authentication undefined: " + authName);
            }
            auth.apply(queryParams, headerParams);
        }

        // The builder starts with "?" and each pair adds a trailing "&"; pairs with an empty name
        // are skipped.
        StringBuilder b = new StringBuilder("?");
        for (Pair queryParam : queryParams) {
            if (!queryParam.getFirst().isEmpty()) {
                b.append(escapeString(queryParam.getFirst())).append("=").append(escapeString(queryParam.getSecond())).append("&");
            }
        }
        // Cutting the last character drops the final "&", or the lone "?" when no pair was added:
        // pair (q, "a b") gives "?q=a%20b&" and then "?q=a%20b"; no pairs give "?" and then "".
        String url = host + path + b.substring(0, b.length() - 1);

        // A copy, so defaults fill only the names the call did not set and the caller's map is not
        // touched here.
        Map<String, String> headers = new HashMap<String, String>(headerParams);
        for (Map.Entry<String, String> header : defaultHeaderMap.entrySet()) {
            if (!headers.containsKey(header.getKey())) {
                headers.put(header.getKey(), header.getValue());
            }
        }
        // Accept is set last and so always overrides a caller's own Accept header.
        headers.put("Accept", "application/json");

        HttpEntity entity = null;
        String entityType = contentType;
        // The form branch is taken only for the form content type with at least one form
        // parameter; otherwise the body is used.
        if ("application/x-www-form-urlencoded".equals(contentType) && !formParams.isEmpty()) {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : formParams.entrySet()) {
                // Null or blank values are left out of the form.
                if (param.getValue() != null && !param.getValue().trim().isEmpty()) {
                    if (form.length() > 0) {
                        form.append("&");
                    }
                    try {
                        form.append(URLEncoder.encode(param.getKey(), "utf8")).append("=").append(URLEncoder.encode(param.getValue(), "utf8"));
                    } catch (UnsupportedEncodingException e) {
                        // leaves the parameter out
                    }
                }
            }
            // The form text is sent as UTF-8; the content type passed on stays the form type.
            entity = new StringEntity(form.toString(), "UTF-8");
        } else if (body instanceof HttpEntity) {
            // a multipart entity names its own content type with the boundary
            entity = (HttpEntity) body;
            entityType = null;
        } else if (body != null) {
            // Any other body is serialized to JSON and sent as UTF-8 with the caller's content
            // type.
            entity = new StringEntity(serialize(body), ContentType.create(contentType, "UTF-8"));
        } else {
            // No body means no entity and no content type.
            entityType = null;
        }

        Request<String> request;
        if ("GET".equals(method)) {
            request = new GetRequest(url, headers, null, listener, errorListener);
        } else if ("POST".equals(method)) {
            request = new PostRequest(url, headers, entityType, entity, listener, errorListener);
        } else if ("PUT".equals(method)) {
            request = new PutRequest(url, headers, entityType, entity, listener, errorListener);
        } else if ("DELETE".equals(method)) {
            request = new DeleteRequest(url, headers, entityType, entity, listener, errorListener);
        } else if ("PATCH".equals(method)) {
            request = new PatchRequest(url, headers, entityType, entity, listener, errorListener);
        } else {
            // invokeAPI turns this null into ApiException 400.
            return null;
        }
        // Each attempt times out after connectionTimeout seconds in milliseconds (30 gives 30000),
        // with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(connectionTimeout), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return request;
    }
}
