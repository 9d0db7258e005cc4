// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Auth): what a provider hands over to
// sign in with: the provider id and the secret it vouches with (password or provider token).
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String signInMethod;
    final String email;
    final String secret;

    AuthCredential(String provider, String signInMethod, String email, String secret) {
        this.provider = provider;
        this.signInMethod = signInMethod;
        this.email = email;
        this.secret = secret;
    }

}
