// Stand-in for com.facebook.GraphRequest (Facebook SDK core). With no Graph API here, the "me" request
// answers from the profile that the Facebook login stand-in received for the token's user: the
// requested fields that it holds.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class GraphRequest {
    private static final Map<String, JSONObject> profiles = new HashMap<>();

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    /** Keeps the profile that came with a login, for the "me" requests of that user. */
    public static synchronized void rememberProfile(String userId, JSONObject profile) {
        profiles.put(userId, profile);
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        final JSONObject result = me();
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(result, new GraphResponse(result)));
    }

    private JSONObject me() {
        // A null token yields a null object and no error, while the SDK's response carries an
        // error.
        if (accessToken == null) {
            return null;
        }
        JSONObject profile;
        synchronized (GraphRequest.class) {
            profile = profiles.get(accessToken.getUserId());
        }
        JSONObject me = new JSONObject();
        try {
            me.put("id", accessToken.getUserId());
            String fields = parameters.getString("fields");
            if (profile != null) {
                for (java.util.Iterator<String> keys = profile.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (fields == null || ("," + fields.replace(" ", "") + ",").contains("," + key + ",")) {
                        me.put(key, profile.get(key));
                    }
                }
            }
        } catch (JSONException e) {
            throw new FacebookException(e.getMessage());
        }
        return me;
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
