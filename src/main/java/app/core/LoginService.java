package app.core;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

import at.dalvinix.login.EmailAccount;
import at.dalvinix.login.FacebookAccount;
import at.dalvinix.login.GoogleAccount;
import at.dalvinix.model.UserModel;

import kotlin.Unit;

/**
 * Logging in and out with the backend: anonymous, email, Google and Facebook accounts, linking a
 * login to the anonymous account, and the install attribution sent along. Implemented by
 * app.service.AuthenticationManager.
 */
public interface LoginService {

    Task<Void> linkWithGoogle(GoogleAccount account);

    Task<Void> linkWithFacebook(FacebookAccount account);

    Task<Void> linkWithEmail(EmailAccount account);

    Task<Void> loginWithGoogle(GoogleAccount account);

    Task<Void> loginWithFacebook(FacebookAccount account);

    Task<Void> loginWithEmail(EmailAccount account);

    Task<Void> loginAnonymously();

    /**
     * Signs in with a custom token the backend issued (the QR-code login of the older sign-up screens).
     */
    Task<Void> loginWithCustomToken(String customToken);

    Task<Void> signInWithEmail(EmailAccount account);

    Task<Void> logout();

    Task<UserModel> loadUser();

    /**
     * Completes with Kotlin's Unit, unlike the Void tasks of the other calls.
     */
    Task<Unit> resetPassword(String email);

    void storeUtmParameters(Uri referringUri);

    /**
     * Authorizes the signed-in account with the backend again.
     */
    Task<UserModel> reauthorize();

    // The other forms the callers use.

    default Task<Void> createInitialAccount() {
        // The first account is the anonymous one; the link methods later attach a login to it.
        return loginAnonymously();
    }

    default void setUtmStartupParameter(Uri referringUri) {
        storeUtmParameters(referringUri);
    }

    /**
     * Each link alias forwards to the matching linkWith method.
     */
    default Task<Void> linkEmailAccount(EmailAccount account) {
        return linkWithEmail(account);
    }

    default Task<Void> linkGoogleAccount(GoogleAccount account) {
        return linkWithGoogle(account);
    }

    default Task<Void> linkFacebookAccount(FacebookAccount account) {
        return linkWithFacebook(account);
    }

    /**
     * A new email account: created with the identity provider, then set up like a login.
     */
    default Task<Void> registerEmailAccount(EmailAccount account) {
        return signInWithEmail(account);
    }

    /**
     * Registering with Google or Facebook is the same call as logging in with that account.
     */
    default Task<Void> registerGoogleAccount(GoogleAccount account) {
        return loginWithGoogle(account);
    }

    default Task<Void> registerFacebookAccount(FacebookAccount account) {
        return loginWithFacebook(account);
    }

    /**
     * signOut and logout are the same call.
     */
    default Task<Void> signOut() {
        return logout();
    }
}
