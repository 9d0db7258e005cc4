package auth;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import java.util.List;

import at.dalvinix.login.EmailAccount;
import at.dalvinix.login.FacebookAccount;
import at.dalvinix.login.GoogleAccount;

/**
 * Who is signed in, and the sign-in, linking and token calls of the identity provider.
 * Implemented by app.service.FirebaseAuthService.
 */
public interface AuthenticationService {

    /**
     * Implementations need only the abstract methods. Every default below delegates to one of
     * them, so overriding an alias would make it differ from its base method.
     */
    boolean isLoggedIn();

    String getUserId();

    Long getAccountCreationDate();

    Task<AuthResult> signInAnonymously();

    void signOut();

    Task<List<String>> getSignInMethods(String email);

    Task<AuthResult> createUserWithEmail(EmailAccount emailAccount);

    Task<AuthResult> linkWithFacebook(FacebookAccount facebookAccount);

    Task<AuthResult> linkWithGoogle(GoogleAccount googleAccount);

    Task<AuthResult> linkWithEmail(EmailAccount emailAccount);

    boolean isEmailVerified();

    Task<AuthResult> signInWithEmail(EmailAccount emailAccount);

    Task<AuthResult> signInWithFacebook(FacebookAccount facebookAccount);

    Task<AuthResult> signInWithGoogle(GoogleAccount googleAccount);

    Task<AuthResult> signInWithCustomToken(String customToken);

    String getPushToken();

    Task<String> getFreshIdToken();

    Task<String> getIdToken(boolean forceFresh);

    /**
     * True while the signed-in account is an anonymous one (no email, Google or Facebook login).
     */
    boolean isAnonymous();

    /**
     * The id token the last token call returned, or null before the first one.
     */
    String getToken();

    // The other forms the callers use.

    default boolean isSignedIn() {
        return isLoggedIn();
    }

    default boolean isAuthenticated() {
        return isLoggedIn();
    }

    default boolean isAnonymousUser() {
        return isAnonymous();
    }

    default boolean isGuest() {
        return isAnonymous();
    }

    /**
     * True when someone is signed in with a real (not anonymous) account.
     */
    default boolean isRegistered() {
        // False when nobody is signed in, as well as for an anonymous account.
        return isLoggedIn() && !isAnonymous();
    }

    default String getCurrentUid() {
        return getUserId();
    }

    default String getCurrentUserId() {
        return getUserId();
    }

    default String getCurrentUser() {
        // Returns the user id, the same value as getUserId().
        return getUserId();
    }

    default String getMessagingToken() {
        return getPushToken();
    }

    default Task<String> fetchIdToken() {
        // The same task as getFreshIdToken(). getIdToken takes the freshness as a flag instead.
        return getFreshIdToken();
    }

    default Task<List<String>> fetchSignInMethods(String email) {
        return getSignInMethods(email);
    }

    default Task<AuthResult> authenticateAnonymously() {
        return signInAnonymously();
    }

    /**
     * Creates the email account with the identity provider (the registration path).
     */
    default Task<AuthResult> authenticateEmailAccount(EmailAccount emailAccount) {
        // Creates a new account. Signing in to an existing one goes through
        // signInWithEmailAccount.
        return createUserWithEmail(emailAccount);
    }

    default Task<AuthResult> signInWithEmailAccount(EmailAccount emailAccount) {
        return signInWithEmail(emailAccount);
    }

    default Task<AuthResult> signInWithFacebookAccount(FacebookAccount facebookAccount) {
        return signInWithFacebook(facebookAccount);
    }

    default Task<AuthResult> signInWithGoogleAccount(GoogleAccount googleAccount) {
        return signInWithGoogle(googleAccount);
    }

    default Task<AuthResult> linkEmailAccount(EmailAccount emailAccount) {
        return linkWithEmail(emailAccount);
    }

    default Task<AuthResult> linkFacebookAccount(FacebookAccount facebookAccount) {
        return linkWithFacebook(facebookAccount);
    }

    default Task<AuthResult> linkGoogleAccount(GoogleAccount googleAccount) {
        return linkWithGoogle(googleAccount);
    }

    default void signOutCurrentUser() {
        signOut();
    }
}
