/*
 * Implements AuthenticationService on top of Firebase Authentication, covering sign-in, account
 * creation, linking more providers to the current user, and fetching ID and push tokens. Every
 * user lookup reads the current user from the FirebaseAuth field at call time, except
 * getAccountCreationDate, which asks FirebaseAuth.getInstance() again. Sign-in helpers attach a
 * listener that only logs and return the same Firebase Task, so callers still see success or
 * failure. getIdToken keeps state across calls: it caches the last token for getToken and sets a
 * flag that forces a refresh on the next request after an expired token.
 */
package app.service;

import auth.AuthenticationService;

import at.dalvinix.login.EmailAccount;
import at.dalvinix.login.FacebookAccount;
import at.dalvinix.login.GoogleAccount;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.jetbrains.annotations.NotNull;
import org.slf4j.LoggerFactory;

public class FirebaseAuthService implements AuthenticationService {
    private static final org.slf4j.Logger logger = LoggerFactory.getLogger(FirebaseAuthService.class);
    /**
     * Set by the getIdToken continuation when a returned token has already expired, and read by
     * the next getIdToken call to force a refresh.
     */
    private java.lang.Boolean forceRefresh = false;
    /**
     * Captured once at construction, and the current user is read from it on each call, so sign-in
     * and sign-out show up without reassigning it.
     */
    private com.google.firebase.auth.FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
    /**
     * Last token delivered by getIdToken. It stays null until a token request completes, and
     * signOut does not clear it.
     */
    private String idToken;

    @javax.inject.Inject()
    public FirebaseAuthService() {
        super();
    }

    @java.lang.Override()
    public boolean isLoggedIn() {
        // True for any signed-in user, anonymous users included.
        return firebaseAuth.getCurrentUser() != null;
    }

    /**
     * Get the current authenticated userId
     *
     * @return Unique ID of user
     */
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public java.lang.String getUserId() {
        // Returns null when nobody is signed in.
        if (currentUser() != null) {
            return currentUser().getUid();
        }
        return null;
    }

    /**
     * Get time of user creation Date
     *
     * @return time of creation
     */
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public java.lang.Long getAccountCreationDate() {
        try {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            // A missing user or missing metadata yields null instead of throwing, and any other
            // exception is logged and also becomes null.
            if (user == null) {
                return null;
            }
            if (user.getMetadata() == null) {
                return null;
            }
            // The Firebase creation timestamp is in milliseconds since the epoch.
            return FirebaseAuth.getInstance().getCurrentUser().getMetadata().getCreationTimestamp();
        } catch (Exception exception) {
            logger.error("Error on get account creation date!", exception);
            return null;
        }
    }

    /**
     * Sign in anonymously with Firebase
     *
     * @return Task if will be successful
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.google.android.gms.tasks.Task<com.google.firebase.auth.AuthResult> signInAnonymously() {
        logger.debug("User try to authenticate with firebase anonymously!");
        return anonymousSignInTask();
    }

    /**
     * Logout user
     */
    @java.lang.Override()
    public void signOut() {
        // Clears the current user, so isLoggedIn becomes false, while the cached idToken and the
        // forceRefresh flag are left as they were.
        firebaseAuth.signOut();
    }

    /**
     * Returns a list of supported sign in options associated with an email account.
     *
     * @param email
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.google.android.gms.tasks.Task<java.util.List<java.lang.String>> getSignInMethods(@org.jetbrains.annotations.NotNull()
    java.lang.String email) {
        try {
            logger.debug("Get signInMethods for email " + email + " ...");
            // A failed or empty query maps to null through the continuation, whereas an exception
            // thrown while starting the query yields an empty list, so callers must handle both.
            return querySignInMethods(email).continueWith(getSignInMethodsContinuation());
        } catch (Exception exception) {
            logger.error("Error on getSignInMethods for email " + email);
            // Tasks.call without an executor runs this callable on the main thread.
            return Tasks.call(new Callable<List<String>>() {
                @Override
                public List<String> call() {
                    return new ArrayList<>();
                }
            });
        }
    }

    /**
     * Creates a new user account using emailAccount and password *
     *
     * @param emailAccount
     */
    @java.lang.Override
    @NotNull
    public Task<AuthResult> createUserWithEmail(@NotNull EmailAccount emailAccount) {
        logger.debug("firebaseCreateUserWithMail");
        return createEmailUser(emailAccount.getEmail(), emailAccount.getPassword());
    }

    @java.lang.Override
    @NotNull
    public Task<AuthResult> linkWithFacebook(@NotNull FacebookAccount facebookAccount) {
        logger.debug("firebaseLinkWithGoogle:" + facebookAccount.getExternalId());
        // Linking needs a signed-in user, because linkWithCredential dereferences the current
        // user. The Facebook auth token becomes the access-token credential.
        return linkWithCredential(FacebookAuthProvider.getCredential(facebookAccount.getAuthToken()));
    }

    @java.lang.Override
    @NotNull
    public Task<AuthResult> linkWithGoogle(@NotNull GoogleAccount googleAccount) {
        logger.debug("firebaseLinkWithGoogle:" + googleAccount.getExternalId());
        // The Google auth token is passed as the ID token, and the access-token argument is null.
        return linkWithCredential(GoogleAuthProvider.getCredential(googleAccount.getAuthToken(), null));
    }

    @java.lang.Override
    @NotNull
    public Task<AuthResult> linkWithEmail(@NotNull EmailAccount emailAccount) {
        logger.debug("firebaseLinkWithEmail:" + emailAccount.getExternalId());
        // The credential is built from the account's address and password and attached to the
        // signed-in user.
        return linkWithCredential(EmailAuthProvider.getCredential(emailAccount.getEmail(), emailAccount.getPassword()));
    }

    @java.lang.Override
    public boolean isEmailVerified() {
        // False when no one is signed in.
        return currentUser() != null && currentUser().isEmailVerified();
    }

    /**
     * Initiates email sign in with emailAccount and password *
     */
    @java.lang.Override
    @NotNull
    public Task<AuthResult> signInWithEmail(@NotNull EmailAccount emailAccount) {
        logger.debug("firebaseAuthWithMail");
        return authenticateWithEmail(emailAccount.getEmail(), emailAccount.getPassword());
    }

    @java.lang.Override
    @NotNull
    public Task<AuthResult> signInWithFacebook(@NotNull FacebookAccount facebookAccount) {
        logger.debug("firebaseAuthWithFacebook");
        return signInWithCredential(FacebookAuthProvider.getCredential(facebookAccount.getAuthToken()));
    }

    @java.lang.Override
    @NotNull
    public Task<AuthResult> signInWithCustomToken(@NotNull String customToken) {
        logger.debug("firebaseAuthWithCustomToken");
        // No logging listener is attached on this path; the Firebase task is returned as is.
        return firebaseAuth.signInWithCustomToken(customToken);
    }

    /**
     * Initiates Google Account sign in with GoogleSignInAccount *
     */
    @java.lang.Override
    @NotNull
    public Task<AuthResult> signInWithGoogle(@NotNull GoogleAccount googleAccount) {
        logger.debug("firebaseAuthWithGoogle:" + googleAccount.getExternalId());
        return signInWithCredential(GoogleAuthProvider.getCredential(googleAccount.getAuthToken(), null));
    }

    /**
     * Get messaging push token
     *
     * @return Refreshed token
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getPushToken() {
        // Synchronous: it returns whatever registration token FirebaseInstanceId currently holds.
        return FirebaseInstanceId.getInstance().getToken();
    }

    /**
     * Get fresh IdToken
     *
     * @return Refresh IdToken
     */
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public com.google.android.gms.tasks.Task<java.lang.String> getFreshIdToken() {
        // Passes false, so a refresh happens only if a previous call saw an expired token and set
        // forceRefresh.
        return getIdToken(false);
    }

    /**
     * Get fresh IdToken
     *
     * @param forceFresh Force get a new IdToken
     * @return Refresh IdToken
     */
    @java.lang.Override()
    public com.google.android.gms.tasks.Task<java.lang.String> getIdToken(boolean forceFresh) {
        if (currentUser() != null) {
            // Either the argument or the stored flag makes Firebase fetch a new token instead of
            // returning its cached one.
            return currentUser().getIdToken(forceFresh || forceRefresh).continueWith(new Continuation<GetTokenResult, String>() {
                @Override
                public String then(Task<GetTokenResult> task) {
                    GetTokenResult result = task.getResult();
                    // The flag is cleared on each completion and set again below only if this
                    // result is already expired, so one forced refresh follows each expired token.
                    FirebaseAuthService.this.forceRefresh = Boolean.FALSE;
                    // An expired token forces a refresh on the next call
                    if (result != null && result.getExpirationTimestamp() * 1000L < System.currentTimeMillis()) {
                        logger.warn("Auth token is expired (" + result.getExpirationTimestamp()
                                + ")! Try to get a new one on next call with force refresh!");
                        FirebaseAuthService.this.forceRefresh = Boolean.TRUE;
                    }
                    // getResult throws if the token task failed, so a failure propagates to the
                    // returned task. The token is kept for getToken.
                    FirebaseAuthService.this.idToken = task.getResult().getToken();
                    return FirebaseAuthService.this.idToken;
                }
            });
        }
        // With no signed-in user, the task completes with null on the main thread and idToken is
        // left unchanged.
        return Tasks.call(new Callable<String>() {
            @Override
            public String call() {
                return null;
            }
        });
    }

    @java.lang.Override
    public boolean isAnonymous() {
        // False when no one is signed in.
        return currentUser() != null && currentUser().isAnonymous();
    }

    @java.lang.Override
    public String getToken() {
        // Returns the token cached by the last completed getIdToken call, which may have expired;
        // this method never requests a new one.
        return idToken;
    }

    private com.google.android.gms.tasks.Task<com.google.firebase.auth.SignInMethodQueryResult> querySignInMethods(java.lang.String email) {
        return firebaseAuth.fetchSignInMethodsForEmail(email);
    }

    private com.google.firebase.auth.FirebaseUser currentUser() {
        return firebaseAuth.getCurrentUser();
    }

    private com.google.android.gms.tasks.Task<com.google.firebase.auth.AuthResult> linkWithCredential(com.google.firebase.auth.AuthCredential credential) {
        // Requires a signed-in user: with none, currentUser() returns null and this throws
        // NullPointerException before any task exists.
        return currentUser().linkWithCredential(credential);
    }

    private com.google.android.gms.tasks.Task<com.google.firebase.auth.AuthResult> anonymousSignInTask() {
        // addOnCompleteListener returns the same task, so the listener only logs and the caller
        // receives the original result or failure.
        return firebaseAuth.signInAnonymously().addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                logger.debug("signInAnonymously:onComplete:" + task.isSuccessful());
                if (!task.isSuccessful()) {
                    logger.warn("signInAnonymously:", task.getException());
                }
            }
        });
    }

    private com.google.android.gms.tasks.Task<com.google.firebase.auth.AuthResult> signInWithCredential(com.google.firebase.auth.AuthCredential credential) {
        // Shared by the Google and Facebook sign-in paths, and it logs a failure without changing
        // the task.
        return firebaseAuth.signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                logger.debug("signInWithCredential:onComplete:" + task.isSuccessful());
                if (!task.isSuccessful()) {
                    logger.warn("signInWithCredential:", task.getException());
                }
            }
        });
    }

    private com.google.android.gms.tasks.Task<com.google.firebase.auth.AuthResult> authenticateWithEmail(java.lang.String email, java.lang.String password) {
        // Logs a failed email sign-in and returns the task unchanged.
        return firebaseAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                logger.debug("signInWithCredential:onComplete:" + task.isSuccessful());
                if (!task.isSuccessful()) {
                    logger.warn("signInWithEmailAndPassword:", task.getException());
                }
            }
        });
    }

    private com.google.android.gms.tasks.Task<com.google.firebase.auth.AuthResult> createEmailUser(java.lang.String email, java.lang.String password) {
        // Logs a failed account creation and returns the task unchanged.
        return firebaseAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                logger.debug("createUserWithCredential:onComplete:" + task.isSuccessful());
                if (!task.isSuccessful()) {
                    logger.warn("createUserWithEmailAndPassword:", task.getException());
                }
            }
        });
    }

    private com.google.android.gms.tasks.Continuation<com.google.firebase.auth.SignInMethodQueryResult, java.util.List<java.lang.String>> getSignInMethodsContinuation() {
        return new Continuation<SignInMethodQueryResult, List<String>>() {
            @Override
            public List<String> then(Task<SignInMethodQueryResult> task) {
                // A failed query, or a successful one without a result, maps to null rather than
                // to an empty list.
                if (task.isSuccessful() && task.getResult() != null) {
                    return task.getResult().getSignInMethods();
                }
                return null;
            }
        };
    }
}
