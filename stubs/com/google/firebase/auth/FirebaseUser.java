// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth): an account of the in-memory
// account store kept by FirebaseAuth.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseUser {
    private static final long TOKEN_LIFETIME_SECONDS = 3600;

    final String uid;
    String email;
    String password;
    boolean emailVerified;
    /** provider id -> the provider token or id that the account was linked with */
    final Map<String, String> providers = new LinkedHashMap<>();
    private final FirebaseUserMetadata metadata;
    private GetTokenResult token;

    FirebaseUser(String uid, long createdAt) {
        this.uid = uid;
        this.metadata = new FirebaseUserMetadata(createdAt);
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return email == null && providers.isEmpty();
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public FirebaseUserMetadata getMetadata() {
        return metadata;
    }

    /** A token lives an hour; a new one is made when asked to or when the held one has expired. */
    public synchronized Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        long now = System.currentTimeMillis() / 1000L;
        if (forceRefresh || token == null || token.getExpirationTimestamp() <= now) {
            long expires = now + TOKEN_LIFETIME_SECONDS;
            // The token is unsigned and made on the device, unlike Firebase, which gets a signed
            // token from its server.
            token = new GetTokenResult(IdTokens.create(uid, email, now, expires), expires);
        }
        return Tasks.forResult(token);
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        return FirebaseAuth.getInstance().link(this, credential);
    }
}
