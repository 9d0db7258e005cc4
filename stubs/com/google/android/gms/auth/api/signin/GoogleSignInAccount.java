// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google Sign-In): the Google
// account chosen in the sign-in. Its id is derived from the email, and its id token is an unsigned
// JWT naming that id (sub) and the email, which the Firebase Auth stand-in reads.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class GoogleSignInAccount {
    private final String id;
    private final String email;
    private final String displayName;
    private final String givenName;
    private final String familyName;
    private final Uri photoUrl;
    private final String idToken;

    GoogleSignInAccount(String email, String displayName, Uri photoUrl, GoogleSignInOptions options) {
        // Real accounts carry Google's own id. Here it comes from the lower-cased email's hash, so
        // the same email always gives the same 18-digit id.
        this.id = String.valueOf(100000000000000000L + (email.toLowerCase().hashCode() & 0x7fffffffL));
        this.email = options.requestEmail ? email : null;
        String name = displayName != null ? displayName : email.substring(0, Math.max(0, email.indexOf('@')));
        this.displayName = options.requestProfile ? name : null;
        int space = name.lastIndexOf(' ');
        // The library takes both names from the profile. Here the last space splits them, so "A B
        // C" gives "A B" and "C", and a name with no space has no family name.
        this.givenName = options.requestProfile ? (space < 0 ? name : name.substring(0, space)) : null;
        this.familyName = options.requestProfile && space >= 0 ? name.substring(space + 1) : null;
        this.photoUrl = options.requestProfile ? photoUrl : null;
        this.idToken = options.serverClientIdForIdToken != null ? idToken(id, email, options.serverClientIdForIdToken) : null;
    }

    private static String idToken(String id, String email, String audience) {
        try {
            JSONObject payload = new JSONObject();
            payload.put("iss", "accounts.google.com");
            payload.put("aud", audience);
            payload.put("sub", id);
            payload.put("email", email);
            long now = System.currentTimeMillis() / 1000L;
            payload.put("iat", now);
            payload.put("exp", now + 3600);
            int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
            return Base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8), flags) + "."
                    + Base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8), flags) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getIdToken() {
        return idToken;
    }

}
