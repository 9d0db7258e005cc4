// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth). It keeps the accounts of this
// process in memory and signs in what the app hands it: email and password (checked against the
// stored account), Google and Facebook credentials (the account linked to that provider token, made
// on first use), custom tokens (the account of their uid claim), anonymous accounts; sign-out, sign-in
// methods of an email and account linking.
// Failures carry the exceptions the real service raises.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Every Task returned here is already complete when it is handed back, while the real calls finish
 * later, once the service replies.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** uid -> account */
    private final Map<String, FirebaseUser> accounts = new LinkedHashMap<>();
    private FirebaseUser currentUser;

    FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        // A new account is made on every call, even when an anonymous user is already signed in,
        // while the real service returns that signed-in user instead.
        FirebaseUser user = newAccount();
        return signedIn(user);
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || !email.contains("@")) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted."));
        }
        if (password == null || password.length() < 6) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more."));
        }
        if (findByEmail(email) != null) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
        }
        FirebaseUser user = newAccount();
        user.email = email;
        user.password = password;
        user.providers.put(EmailAuthProvider.PROVIDER_ID, email);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        // A null or empty email yields a failed task with ERROR_USER_NOT_FOUND here, while the
        // real method throws IllegalArgumentException at once.
        FirebaseUser user = findByEmail(email);
        if (user == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        if (user.password == null || !user.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
        }
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (EmailAuthProvider.PROVIDER_ID.equals(credential.provider)) {
            return signInWithEmailAndPassword(credential.email, credential.secret);
        }
        if (credential.secret == null || credential.secret.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed."));
        }
        // Any non-empty token is accepted, and the token string itself is the account key, so the
        // same account comes back only for the identical token; the real service checks the token
        // with the provider and keys the account on the provider's user id.
        FirebaseUser user = findByProvider(credential.provider, credential.secret);
        if (user == null) {
            FirebaseUser sameEmail = credential.email != null ? findByEmail(credential.email) : null;
            if (sameEmail != null) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL",
                        "An account already exists with the same email address but different sign-in credentials."));
            }
            user = newAccount();
            user.email = credential.email;
            user.emailVerified = credential.email != null;
            user.providers.put(credential.provider, credential.secret);
        }
        return signedIn(user);
    }

    /**
     * Signs in the account a custom token names: the token is a JWT minted by the app's server and
     * its payload's "uid" claim is the account id; the account is made on first use.
     */
    public synchronized Task<AuthResult> signInWithCustomToken(String token) {
        // Neither the signature nor the expiry is checked, and only the uid claim of the payload
        // is read, while the real service verifies the token.
        String uid = null;
        try {
            String[] parts = token.split("\\.");
            String payload = new String(java.util.Base64.getUrlDecoder().decode(parts[1]), java.nio.charset.StandardCharsets.UTF_8);
            uid = new org.json.JSONObject(payload).optString("uid", null);
        } catch (Exception e) {
            uid = null;
        }
        if (uid == null || uid.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token format is incorrect. Please check the documentation."));
        }
        FirebaseUser user = accounts.get(uid);
        if (user == null) {
            user = new FirebaseUser(uid, System.currentTimeMillis());
            accounts.put(uid, user);
        }
        return signedIn(user);
    }

    public synchronized Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        FirebaseUser user = findByEmail(email);
        final List<String> methods = user == null ? Collections.<String>emptyList() : new ArrayList<>(user.providers.keySet());
        return Tasks.forResult((SignInMethodQueryResult) () -> methods);
    }

    synchronized Task<AuthResult> link(FirebaseUser user, AuthCredential credential) {
        if (user.providers.containsKey(credential.provider)) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider."));
        }
        if (EmailAuthProvider.PROVIDER_ID.equals(credential.provider)) {
            FirebaseUser other = findByEmail(credential.email);
            if (other != null && other != user) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
            }
            user.email = credential.email;
            user.password = credential.secret;
            user.providers.put(credential.provider, credential.email);
        } else {
            FirebaseUser other = findByProvider(credential.provider, credential.secret);
            if (other != null && other != user) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account."));
            }
            if (user.email == null) {
                user.email = credential.email;
                user.emailVerified = credential.email != null;
            }
            user.providers.put(credential.provider, credential.secret);
        }
        return Tasks.forResult(result(user));
    }

    private FirebaseUser newAccount() {
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28), System.currentTimeMillis());
        accounts.put(user.uid, user);
        return user;
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(result(user));
    }

    private static AuthResult result(final FirebaseUser user) {
        return () -> user;
    }

    private FirebaseUser findByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (FirebaseUser user : accounts.values()) {
            if (email.equalsIgnoreCase(user.email)) {
                return user;
            }
        }
        return null;
    }

    private FirebaseUser findByProvider(String provider, String secret) {
        for (FirebaseUser user : accounts.values()) {
            if (secret.equals(user.providers.get(provider))) {
                return user;
            }
        }
        return null;
    }
}
