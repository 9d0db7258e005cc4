// Stand-in for com.google.android.gms.auth.api.Auth (Google Sign-In, the GoogleApiClient entry point).
package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.SignIns;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Auth {
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi() {
        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            Object options = client.getApiOptions(GOOGLE_SIGN_IN_API);
            return SignIns.signInIntent(options instanceof GoogleSignInOptions ? (GoogleSignInOptions) options : GoogleSignInOptions.DEFAULT_SIGN_IN);
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            return SignIns.resultFromIntent(data);
        }
    };

    private Auth() {
    }
}
