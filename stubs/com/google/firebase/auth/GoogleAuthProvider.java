// Stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase Auth). The Google account is
// known by the subject of its id token; the email is read from the token's payload where it carries one.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static final String PROVIDER_ID = "google.com";
    public static final String GOOGLE_SIGN_IN_METHOD = "google.com";

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        String googleId = IdTokens.claim(idToken, "sub");
        return new AuthCredential(PROVIDER_ID, GOOGLE_SIGN_IN_METHOD, IdTokens.claim(idToken, "email"),
                googleId != null ? googleId : idToken != null ? idToken : accessToken);
    }
}
