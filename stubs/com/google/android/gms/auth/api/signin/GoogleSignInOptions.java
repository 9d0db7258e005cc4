// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions (Google Sign-In): what the
// sign-in asks for; the stand-in account carries an id token only when one was requested.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new Builder().requestId().requestProfile().build();

    final boolean requestEmail;
    final boolean requestProfile;
    final String serverClientIdForIdToken;
    final String serverClientIdForAuthCode;

    private GoogleSignInOptions(Builder builder) {
        this.requestEmail = builder.requestEmail;
        this.requestProfile = builder.requestProfile;
        this.serverClientIdForIdToken = builder.serverClientIdForIdToken;
        this.serverClientIdForAuthCode = builder.serverClientIdForAuthCode;
    }

    public static final class Builder {
        private boolean requestEmail;
        private boolean requestProfile;
        private String serverClientIdForIdToken;
        private String serverClientIdForAuthCode;

        /**
         * This is package-private here, whereas the library's no-argument Builder and requestId
         * are public.
         */
        Builder() {
        }

        public Builder(GoogleSignInOptions options) {
            this.requestEmail = options.requestEmail;
            this.requestProfile = options.requestProfile;
            this.serverClientIdForIdToken = options.serverClientIdForIdToken;
            this.serverClientIdForAuthCode = options.serverClientIdForAuthCode;
        }

        Builder requestId() {
            return this;
        }

        public Builder requestEmail() {
            requestEmail = true;
            return this;
        }

        public Builder requestProfile() {
            requestProfile = true;
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            serverClientIdForIdToken = serverClientId;
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId) {
            serverClientIdForAuthCode = serverClientId;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(this);
        }
    }
}
