// Part of the Firebase Auth stand-in: writes and reads the unsigned JWTs (header.payload.) that the
// stand-in hands out as ID tokens, with the claims a Firebase ID token carries (sub, user_id, email,
// iat, exp), so that a server stand-in can read the user from the token.
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

final class IdTokens {
    private IdTokens() {
    }

    static String create(String uid, String email, long issuedAtSeconds, long expiresAtSeconds) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("sub", uid);
            payload.put("user_id", uid);
            if (email != null) {
                payload.put("email", email);
            }
            payload.put("iat", issuedAtSeconds);
            payload.put("exp", expiresAtSeconds);
            // The header says alg none and there is no signature part, unlike Firebase ID tokens,
            // which Google signs.
            return encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(payload.toString()) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Returns a string claim of a JWT payload, or null when the token is no JWT or lacks it. */
    static String claim(String token, String name) {
        if (token == null) {
            return null;
        }
        String[] parts = token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            JSONObject payload = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8"));
            return payload.has(name) ? payload.getString(name) : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static String encode(String text) {
        try {
            return Base64.encodeToString(text.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
